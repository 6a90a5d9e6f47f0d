/**
 * This class executes the action for toggling music.
 */
final class InGameToggleVibrationCommand implements Command {
	InGameToggleVibrationCommand(final GameScreen owner) {
	}

	/**
	 * Toggles the music setting.
	 */
	public final void execute() {
		GameSettings.vibrationEnabled = !GameSettings.vibrationEnabled;
	}

	public final boolean isEnabled() {
		return true;
	}
}
