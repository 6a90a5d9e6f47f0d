/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class PolygonMode extends Object3D
{
	public static final int CULL_BACK = 160;
	public static final int CULL_NONE = 162;
	public static final int SHADE_FLAT = 164;

	private int culling = CULL_BACK;
	private int shading;
	private boolean perspectiveCorrection;

	public PolygonMode()
	{
	}

	public void setCulling(int mode)
	{
		culling = mode;
	}

	public void setShading(int mode)
	{
		shading = mode;
	}

	public void setPerspectiveCorrectionEnable(boolean enable)
	{
		perspectiveCorrection = enable;
	}
}
