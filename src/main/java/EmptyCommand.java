/**
 * Command of a title row: does nothing and is never enabled, so the row
 * cannot be selected.
 */
final class EmptyCommand implements Command
{
	public final void execute()
	{
	}

	public final boolean isEnabled()
	{
		return false;
	}
}
