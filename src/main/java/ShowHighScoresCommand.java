/**
 * This command clears the renderer and plays a sound effect.
 */
final class ShowHighScoresCommand implements Command {
	public ShowHighScoresCommand(final MainMenuScreen owner) {
	}

	/**
	 * Clears the renderer and plays a sound effect.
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
