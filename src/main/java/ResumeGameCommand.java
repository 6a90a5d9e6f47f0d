/**
 * Always-enabled command that calls updateFlags(0, 2) on its screen, the same arguments
 * ScreenManager.resumeCurrent uses.
 */
final class ResumeGameCommand implements Command 
{
	private final GameScreen target;
	
	ResumeGameCommand(GameScreen target)
	{
		this.target = target;
	}

	public final void execute() 
	{
		this.target.updateFlags(0, 2);
	}

	public final boolean isEnabled() 
	{	
		return true;
	}
}
