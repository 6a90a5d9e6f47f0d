/**
 * This command clears the renderer and plays a sound effect.
 */
final class ShowHighScoresCommand implements Command {
	public ShowHighScoresCommand(final GameHost owner) {
	}

	/**
	 * Clears the renderer and plays a sound effect.
	 */
	public final void execute() {
		GameSettings.mapRenderer.stopPlayback();
		GameSettings.soundPlayer
				.setNextScreen(GameSettings.effectPool[4]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
