/**
 * This class executes the action for toggling the music and sound
 * settings.
 */
final class InGameToggleMusicCommand implements Command {
	/**
	 * Reference to the container.
	 */
	private final GameScreen owner;

	InGameToggleMusicCommand(final GameScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sets the action timer, toggles the music setting while stopping or
	 * resuming the music player, and toggles the sound setting.
	 */
	public final void execute() {
		GameScreen.setActionTimer(this.owner, 1500L);

		if (GameSettings.musicEnabled) {
			GameSettings.musicEnabled = false;
			GameSettings.musicPlayer.stopPlayback();
		} else {
			GameSettings.musicEnabled = true;
			GameSettings.musicPlayer.resume();
		}

		// Always toggle the sound enabled state
		GameSettings.soundEnabled = !GameSettings.soundEnabled;
	}

	public final boolean isEnabled() {
		return true;
	}
}
