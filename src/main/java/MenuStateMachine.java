// A menu page: a StateMachine with its item list and soft keys
public class MenuStateMachine extends StateMachine
{
}
