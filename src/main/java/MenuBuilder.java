/**
 * Builds a three-item confirmation menu and appends it as one state to the given StateSequence.
 * Both methods put an ActionPanel in a new MenuStateMachine: the first item shows the title text
 * with an EmptyCommand, the second shows string 40 with the decline action, and the third shows
 * string 38 with yesCommand. The right soft key repeats the decline action and the left soft key
 * has no command.
 */
public final class MenuBuilder
{
  public static void buildMenu(Command yesCommand, StateSequence sequence, int returnPageIndex, TransitionHook transitionHook, int titleIndex)
  {
    StateMachine machine = new MenuStateMachine();

    // With a null hook, setCallback is skipped and the machine keeps whatever callback it starts
    // with.
    if(transitionHook != null)
    {
      machine.setCallback(transitionHook);
    }

    ItemCycler menu;
    (menu = new ActionPanel()).addItem(new MenuItem(new EmptyCommand(), LanguageBundle.getString(titleIndex)));
    menu.addItem(new MenuItem(new SelectPageCommand(sequence, returnPageIndex), LanguageBundle.getString(40)));
    menu.addItem(new MenuItem(yesCommand, LanguageBundle.getString(38)));
    machine.setItemCycler(menu);
    // This is a second SelectPageCommand, separate from the menu item's, that targets the same
    // sequence and page.
    machine.setRightSoftKey(new SoftKey(new SelectPageCommand(sequence, returnPageIndex), true));
    machine.setLeftSoftKey(new SoftKey(null, false));
    sequence.add(machine);
  }

  public static void buildConfirmMenu(Command yesCommand, Command noCommand, StateSequence sequence, int titleIndex)
  {
    StateMachine machine = new MenuStateMachine();
    ItemCycler menu;
    (menu = new ActionPanel()).addItem(new MenuItem(new EmptyCommand(), LanguageBundle.getString(titleIndex)));
    menu.addItem(new MenuItem(noCommand, LanguageBundle.getString(40)));
    menu.addItem(new MenuItem(yesCommand, LanguageBundle.getString(38)));
    machine.setItemCycler(menu);
    // Unlike buildMenu, the menu item and the soft key share the same noCommand instance.
    machine.setRightSoftKey(new SoftKey(noCommand, true));
    machine.setLeftSoftKey(new SoftKey(null, false));
    sequence.add(machine);
  }
}
