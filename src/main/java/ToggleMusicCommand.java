/**
 * Main-menu command that sets a 1500 menu delay, flips music on or off by stopping or starting the
 * track, and also inverts the sound flag.
 */
final class ToggleMusicCommand implements Command
{
    ToggleMusicCommand(final MainMenuScreen host)
    {
    }

    public final void execute()
    {
        MainMenuScreen.setDelay(1500);
        if (GameSettings.musicEnabled)
        {
            GameSettings.musicEnabled = false;
            GameSettings.musicPlayer.stopPlayback();
        }
        else
        {
            GameSettings.musicEnabled = true;
            GameSettings.musicPlayer.playTrack();
        }
        GameSettings.soundEnabled = !GameSettings.soundEnabled;
    }

    public final boolean isEnabled()
    {
        return true;
    }
}
