final class ToggleMusicCommand implements Command
{
    ToggleMusicCommand(final GameHost host)
    {
    }

    public final void execute()
    {
        GameHost.setDelay(1500);
        if (GameSettings.vibrationEnabled)
        {
            GameSettings.vibrationEnabled = false;
            GameSettings.mapRenderer.stopPlayback();
        }
        else
        {
            GameSettings.vibrationEnabled = true;
            GameSettings.mapRenderer.playTrack();
        }
        GameSettings.soundEnabled = !GameSettings.soundEnabled;
    }

    public final boolean isEnabled()
    {
        return true;
    }
}
