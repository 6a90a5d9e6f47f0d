/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Camera extends Node
{
	private float[] perspective = new float[4];

	public Camera()
	{
	}

	public void setPerspective(float fovy, float aspectRatio, float near, float far)
	{
		perspective[0] = fovy;
		perspective[1] = aspectRatio;
		perspective[2] = near;
		perspective[3] = far;
	}
}
