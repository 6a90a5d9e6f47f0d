/**
 * This command closes the pause menu of the ending scene and resumes it.
 */
final class MenuCancelHandler implements Command {
	/**
	 * Reference to the container.
	 */
	private final EndingScene owner;

	MenuCancelHandler(final EndingScene owner) {
		this.owner = owner;
	}

	/**
	 * Clears the paused state and the pause flag.
	 */
	public final void execute() {
		EndingScene.setPaused(false);
		this.owner.updateFlags(0L, 2L);
	}

	public final boolean isEnabled() {
		return true;
	}
}
