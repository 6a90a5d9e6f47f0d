/**
 * Command that clears the sound flag, sets the music flag to the given
 * value, and switches to the main menu screen.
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

  /** Clears soundEnabled, sets musicEnabled to the stored flag, and switches to the main menu screen. */
  public final void execute()
  {
    GameSettings.soundEnabled = false;
    GameSettings.musicEnabled = this.enabled;
    GameSettings.screenManager.setNextScreen(GameSettings.screens[1]);
  }

  private boolean enabled;
}
