import javax.microedition.lcdui.Graphics;

public abstract class Renderer 
{
	public abstract void bindTarget(Graphics g);
	
	public abstract void releaseTarget();
	
	public abstract void clear();
}
