/**
 * This class executes the action for toggling vibration.
 */
final class InGameToggleVibrationCommand implements Command {
	InGameToggleVibrationCommand(final GameScreen owner) {
	}

	/**
	 * Toggles the vibration setting.
	 */
	public final void execute() {
		GameSettings.vibrationEnabled = !GameSettings.vibrationEnabled;
	}

	public final boolean isEnabled() {
		return true;
	}
}
