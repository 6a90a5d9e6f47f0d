/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Background extends Object3D
{
	private boolean colorClear = true;
	private boolean depthClear = true;

	public Background()
	{
	}

	public void setColorClearEnable(boolean enable)
	{
		colorClear = enable;
	}

	public void setDepthClearEnable(boolean enable)
	{
		depthClear = enable;
	}
}
