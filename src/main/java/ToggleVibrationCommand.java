/**
 * Command that toggles the music setting.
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

  /** Toggles the musicEnabled flag. */
  public final void execute()
  {
    GameSettings.vibrationEnabled = !GameSettings.vibrationEnabled;
  }
}
