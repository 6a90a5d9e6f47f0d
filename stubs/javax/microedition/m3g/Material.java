/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Material extends Object3D
{
	public static final int AMBIENT = 1024;
	public static final int DIFFUSE = 2048;
	public static final int EMISSIVE = 4096;
	public static final int SPECULAR = 8192;

	private int ambient = 0x00333333;
	private int diffuse = 0xFFCCCCCC;
	private int emissive = 0x00000000;
	private int specular = 0x00000000;

	public int getColor(int target)
	{
		switch (target)
		{
		case AMBIENT:
			return ambient;
		case DIFFUSE:
			return diffuse;
		case EMISSIVE:
			return emissive;
		case SPECULAR:
			return specular;
		}
		throw new IllegalArgumentException();
	}
}
