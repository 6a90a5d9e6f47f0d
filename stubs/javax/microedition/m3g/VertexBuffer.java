/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class VertexBuffer extends Object3D
{
	private VertexArray positions;
	private float positionScale;
	private float[] positionBias;
	private VertexArray[] texCoords = new VertexArray[2];
	private int defaultColor = 0xFFFFFFFF;

	public VertexBuffer()
	{
	}

	public void setPositions(VertexArray positions, float scale, float[] bias)
	{
		this.positions = positions;
		positionScale = scale;
		positionBias = bias;
	}

	public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias)
	{
		this.texCoords[index] = texCoords;
	}

	public void setDefaultColor(int argb)
	{
		defaultColor = argb;
	}
}
