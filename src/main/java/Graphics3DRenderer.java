import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;

public final class Graphics3DRenderer extends Renderer
{
	private static Background background;

	public static Graphics3D graphics3D;

	//================================================================================================================================
	//		CONSTRUCTOR(S)
	//================================================================================================================================
	public Graphics3DRenderer()
	{
		graphics3D = Graphics3D.getInstance();

		if (background == null)
		{
			background = new Background();
			
			background.setColorClearEnable(false);
			background.setDepthClearEnable(true);
		}
	}
	
	public final void bindTarget (final Graphics g)
	{
		try
		{
			graphics3D.bindTarget(g);
		}
		catch (Exception e)
		{
			graphics3D.releaseTarget();
		}
	}

	public final void clear()
	{
		try 
		{
			graphics3D.clear(background);
		} 
		catch (Exception ex ) {}
	}
	
	public final void releaseTarget() 
	{ 
		graphics3D.releaseTarget();
	}
}
