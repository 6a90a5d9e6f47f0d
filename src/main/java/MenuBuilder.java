public final class MenuBuilder
{
  public static void buildMenu(Command cancelCommand, StateSequence sequence, int enterIndex, TransitionHook leaveIndex, int titleIndex)
  {
    StateMachine machine = new MenuStateMachine();

    if(leaveIndex != null)
    {
      machine.setCallback(leaveIndex);
    }

    ItemCycler menu;
    (menu = new ActionPanel()).addItem(new MessageBanner(new EmptyCommand(), LanguageBundle.getString(titleIndex)));
    menu.addItem(new MessageBanner(new DeferredCall(sequence, enterIndex), LanguageBundle.getString(40)));
    menu.addItem(new MessageBanner(cancelCommand, LanguageBundle.getString(38)));
    machine.setPrimaryTrack(menu);
    machine.setAuxTrack(new Countdown(new DeferredCall(sequence, enterIndex), true));
    machine.setSecondaryTrack(new Countdown(null, false));
    sequence.add(machine);
  }

  public static void buildConfirmMenu(Command cancelCommand, Command confirmCommand, StateSequence sequence, int index)
  {
    StateMachine machine = new MenuStateMachine();
    ItemCycler menu;
    (menu = new ActionPanel()).addItem(new MessageBanner(new EmptyCommand(), LanguageBundle.getString(index)));
    menu.addItem(new MessageBanner(confirmCommand, LanguageBundle.getString(40)));
    menu.addItem(new MessageBanner(cancelCommand, LanguageBundle.getString(38)));
    machine.setPrimaryTrack(menu);
    machine.setAuxTrack(new Countdown(confirmCommand, true));
    machine.setSecondaryTrack(new Countdown(null, false));
    sequence.add(machine);
  }
}
