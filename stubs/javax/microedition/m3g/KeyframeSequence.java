/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class KeyframeSequence extends Object3D
{
	private int duration;

	public int getDuration()
	{
		return duration;
	}
}
