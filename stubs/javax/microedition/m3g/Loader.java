/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

import java.io.IOException;
import java.io.InputStream;

public class Loader
{
	private Loader()
	{
	}

	public static Object3D[] load(String name) throws IOException
	{
		InputStream in = Loader.class.getResourceAsStream(name);
		if (in == null)
			throw new IOException(name);
		in.close();
		return new Object3D[] { new World() };
	}
}
