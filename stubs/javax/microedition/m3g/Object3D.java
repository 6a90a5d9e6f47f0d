/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

import java.util.Vector;

public abstract class Object3D
{
	private Vector tracks = new Vector();
	int userID;

	public int getAnimationTrackCount()
	{
		return tracks.size();
	}

	public AnimationTrack getAnimationTrack(int index)
	{
		return (AnimationTrack) tracks.elementAt(index);
	}

	public int animate(int time)
	{
		return 0;
	}

	public int getUserID()
	{
		return userID;
	}
}
