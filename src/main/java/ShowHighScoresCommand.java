/**
 * This command stops the music and switches to the score screen.
 */
final class ShowHighScoresCommand implements Command {
	public ShowHighScoresCommand(final MainMenuScreen owner) {
	}

	/**
	 * Stops the music and switches to the score screen.
	 */
	public final void execute() {
		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager
				.setNextScreen(GameSettings.screens[4]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
