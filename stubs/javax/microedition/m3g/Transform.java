/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Transform
{
	private float[] m = new float[16];

	public Transform()
	{
		setIdentity();
	}

	void set(Transform t)
	{
		System.arraycopy(t.m, 0, m, 0, 16);
	}

	public void set(float[] matrix)
	{
		System.arraycopy(matrix, 0, m, 0, 16);
	}

	public void setIdentity()
	{
		for (int i = 0; i < 16; i++)
			m[i] = (i % 5 == 0) ? 1.0f : 0.0f;
	}

	public void postTranslate(float tx, float ty, float tz)
	{
		for (int r = 0; r < 4; r++)
			m[r * 4 + 3] += m[r * 4] * tx + m[r * 4 + 1] * ty + m[r * 4 + 2] * tz;
	}

	public void postScale(float sx, float sy, float sz)
	{
		for (int r = 0; r < 4; r++)
		{
			m[r * 4] *= sx;
			m[r * 4 + 1] *= sy;
			m[r * 4 + 2] *= sz;
		}
	}
}
