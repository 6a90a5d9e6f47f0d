/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class VertexArray extends Object3D
{
	private int componentCount;
	private byte[] bytes;
	private short[] shorts;

	public VertexArray(int numVertices, int numComponents, int componentSize)
	{
		componentCount = numComponents;
		if (componentSize == 1)
			bytes = new byte[numVertices * numComponents];
		else
			shorts = new short[numVertices * numComponents];
	}

	public void set(int firstVertex, int numVertices, byte[] values)
	{
		System.arraycopy(values, 0, bytes, firstVertex * componentCount, numVertices * componentCount);
	}

	public void set(int firstVertex, int numVertices, short[] values)
	{
		System.arraycopy(values, 0, shorts, firstVertex * componentCount, numVertices * componentCount);
	}
}
