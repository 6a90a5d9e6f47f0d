/**
 * Command that toggles the vibration setting.
 */
final class ToggleVibrationCommand implements Command
{
  ToggleVibrationCommand(MainMenuScreen host)
  {
  }

  /** Whether this command is always enabled (no state-dependent disabling). */
  public final boolean isEnabled()
  {
    return true;
  }

  /** Toggles the vibrationEnabled flag. */
  public final void execute()
  {
    GameSettings.vibrationEnabled = !GameSettings.vibrationEnabled;
  }
}
