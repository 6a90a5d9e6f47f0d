/**
 * This command leaves the ending scene the same way it ends by itself.
 */
final class MenuConfirmHandler implements Command {
	MenuConfirmHandler(final EndingScene owner) {
	}

	/**
	 * Stops the music and switches to the map screen.
	 */
	public final void execute() {
		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager.setNextScreen(GameSettings.screens[3]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
