/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Graphics3D
{
	private static Graphics3D instance;

	private Object target;
	private Camera camera;
	private Transform cameraTransform;

	private Graphics3D()
	{
	}

	public static Graphics3D getInstance()
	{
		if (instance == null)
			instance = new Graphics3D();
		return instance;
	}

	public void bindTarget(Object target)
	{
		this.target = target;
	}

	public void releaseTarget()
	{
		target = null;
	}

	public void clear(Background background)
	{
	}

	public void render(Node node, Transform transform)
	{
	}

	public void setCamera(Camera camera, Transform transform)
	{
		this.camera = camera;
		cameraTransform = transform;
	}
}
