/**
 * An action that can be executed, for example from a menu item.
 */
public interface Command {
	/**
	 * Whether the action can currently run, for example to enable a menu item.
	 */
	public abstract void execute();

	public abstract boolean isEnabled();
}
