/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Image2D extends Object3D
{
	public static final int RGBA = 100;

	private int format;
	private Object image;

	public Image2D(int format, Object image)
	{
		this.format = format;
		this.image = image;
	}
}
