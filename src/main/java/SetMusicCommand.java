/**
 * Command that clears the sound flag, sets the vibration flag to the given
 * value, and plays effect 1.
 */
final class SetMusicCommand implements Command
{
  public SetMusicCommand(IntroScreen screen, boolean enabled)
  {
    this.enabled = enabled;
  }

  /** Whether this command is always enabled (no state-dependent disabling). */
  public final boolean isEnabled()
  {
    return true;
  }

  /** Clears soundEnabled, sets vibrationEnabled to the stored flag, and plays effect 1. */
  public final void execute()
  {
    GameSettings.soundEnabled = false;
    GameSettings.musicEnabled = this.enabled;
    GameSettings.screenManager.setNextScreen(GameSettings.screens[1]);
  }

  private boolean enabled;
}
