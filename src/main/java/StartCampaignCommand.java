/**
 * This command stores the capped last level, stops the music and switches to
 * the map screen.
 */
final class StartCampaignCommand implements Command {
	public StartCampaignCommand(final MainMenuScreen owner) {

	}

	/**
	 * Stores the last level capped at 8 as the current level, stops the music,
	 * and switches to the map screen.
	 */
	public final void execute() {
		GameSettings.currentLevel = GameSettings.lastLevel > 8 ? 8
				: GameSettings.lastLevel;

		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager
				.setNextScreen(GameSettings.screens[3]);
	}

	public final boolean isEnabled() {
		return true;
	}
}
