/**
 * This command stores the capped difficulty, clears the renderer and plays a
 * sound effect.
 */
final class StartCampaignCommand implements Command {
	public StartCampaignCommand(final MainMenuScreen owner) {

	}

	/**
	 * Stores the difficulty capped at 8, clears the renderer, and plays a sound
	 * effect.
	 */
	public final void execute() {
		GameSettings.currentLevel = GameSettings.lastLevel > 8 ? 8
				: (int) GameSettings.lastLevel;

		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager
				.setNextScreen(GameSettings.screens[3]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
