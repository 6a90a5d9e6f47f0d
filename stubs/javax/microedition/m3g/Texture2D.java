/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Texture2D extends Transformable
{
	public static final int FUNC_REPLACE = 228;
	public static final int WRAP_REPEAT = 241;

	private Image2D image;
	private int blending = FUNC_REPLACE;
	private int wrapS = WRAP_REPEAT;
	private int wrapT = WRAP_REPEAT;

	public Texture2D(Image2D image)
	{
		this.image = image;
	}

	public Image2D getImage()
	{
		return image;
	}

	public void setImage(Image2D image)
	{
		this.image = image;
	}

	public void setBlending(int func)
	{
		blending = func;
	}

	public void setWrapping(int wrapS, int wrapT)
	{
		this.wrapS = wrapS;
		this.wrapT = wrapT;
	}
}
