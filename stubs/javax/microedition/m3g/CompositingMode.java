/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class CompositingMode extends Object3D
{
	public static final int ALPHA = 64;
	public static final int ALPHA_ADD = 65;
	public static final int REPLACE = 68;

	private int blending = REPLACE;
	private boolean depthTest = true;
	private boolean depthWrite = true;

	public CompositingMode()
	{
	}

	public void setBlending(int mode)
	{
		blending = mode;
	}

	public void setDepthTestEnable(boolean enable)
	{
		depthTest = enable;
	}

	public void setDepthWriteEnable(boolean enable)
	{
		depthWrite = enable;
	}
}
