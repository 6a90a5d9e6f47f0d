/**
 * This command leaves the running level and returns to the map.
 */
final class QuitLevelCommand implements Command {
	/**
	 * Reference to the container.
	 */
	private final GameScreen owner;

	QuitLevelCommand(final GameScreen owner) {
		this.owner = owner;
	}

	/**
	 * Stops the music and switches to the map screen.
	 */
	public final void execute() {
		GameScreen.goToScreen(this.owner, 3);
	}

	public final boolean isEnabled() {
		return true;
	}
}
