import javax.microedition.lcdui.Graphics;

public abstract class Renderer 
{
	public abstract void render(Graphics g);
	
	public abstract void release();
	
	public abstract void clear();
}
