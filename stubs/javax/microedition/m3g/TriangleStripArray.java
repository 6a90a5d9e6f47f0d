/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class TriangleStripArray extends IndexBuffer
{
	private int[] indices;
	private int[] stripLengths;

	public TriangleStripArray(int[] indices, int[] stripLengths)
	{
		this.indices = indices;
		this.stripLengths = stripLengths;
	}
}
