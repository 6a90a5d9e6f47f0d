/**
 * This command stores the capped difficulty, clears the renderer and plays a
 * sound effect.
 */
final class StartCampaignCommand implements Command {
	public StartCampaignCommand(final GameHost owner) {

	}

	/**
	 * Stores the difficulty capped at 8, clears the renderer, and plays a sound
	 * effect.
	 */
	public final void execute() {
		GameSettings.tickCount = GameSettings.difficulty > 8 ? 8
				: (int) GameSettings.difficulty;

		GameSettings.mapRenderer.stopPlayback();
		GameSettings.soundPlayer
				.setNextScreen(GameSettings.effectPool[3]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
