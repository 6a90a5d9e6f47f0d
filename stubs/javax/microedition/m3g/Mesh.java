/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Mesh extends Node
{
	private VertexBuffer vertices;
	private IndexBuffer[] submeshes;
	private Appearance[] appearances;

	public Mesh(VertexBuffer vertices, IndexBuffer submesh, Appearance appearance)
	{
		this.vertices = vertices;
		this.submeshes = new IndexBuffer[] { submesh };
		this.appearances = new Appearance[] { appearance };
	}

	public int getSubmeshCount()
	{
		return submeshes.length;
	}

	public Appearance getAppearance(int index)
	{
		return appearances[index];
	}

	public void setAppearance(int index, Appearance appearance)
	{
		appearances[index] = appearance;
	}

	public VertexBuffer getVertexBuffer()
	{
		return vertices;
	}
}
