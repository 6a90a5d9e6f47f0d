/**
 * Command that asks the platform to open the request stored in
 * GameSettings.catalogUrl.
 */
final class PlatformLinkCommand implements Command
{
  public PlatformLinkCommand(MainMenuScreen host)
  {
  }

  /** Whether this command is always enabled (no state-dependent disabling). */
  public final boolean isEnabled()
  {
    return true;
  }

  /**
   * Issues the platform request. If bit 2 of catalogFlags is set, the MIDlet is
   * also destroyed after the request. Errors are silently ignored.
   */
  public final void execute()
  {
    // Mask value 2 chooses whether the MIDlet exits after the request.
    if((GameSettings.catalogFlags & 2) != 0)
    {
      try
      {
        GameSettings.midlet.platformRequest(GameSettings.catalogUrl);
        // Reached only when platformRequest did not throw, so a failed request keeps the MIDlet
        // running.
        GameSettings.midlet.notifyDestroyed();
        return;
      }
      catch(Exception exception) {}
    }
    else
    {
      try
      {
        GameSettings.midlet.platformRequest(GameSettings.catalogUrl);
        return;
      }
      catch(Exception exception1) { }
    }
  }
}
