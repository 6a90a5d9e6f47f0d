/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public abstract class Transformable extends Object3D
{
	private Transform transform = new Transform();

	public void getCompositeTransform(Transform t)
	{
		t.set(transform);
	}

	public void setTransform(Transform t)
	{
		transform = new Transform();
		if (t != null)
			transform.set(t);
	}
}
