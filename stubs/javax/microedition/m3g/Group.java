/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

import java.util.Vector;

public class Group extends Node
{
	private Vector children = new Vector();

	public int getChildCount()
	{
		return children.size();
	}

	public Node getChild(int index)
	{
		return (Node) children.elementAt(index);
	}

	public void removeChild(Node child)
	{
		children.removeElement(child);
	}
}
