/*
 * Stand-in for the phone's JSR-184 M3G renderer (javax.microedition.m3g): draws nothing.
 * Only the members the game uses; objects keep what is set on them and hand it back.
 */
package javax.microedition.m3g;

public class Appearance extends Object3D
{
	private CompositingMode compositingMode;
	private PolygonMode polygonMode;
	private Material material;
	private Texture2D[] textures = new Texture2D[2];

	public Appearance()
	{
	}

	public void setCompositingMode(CompositingMode mode)
	{
		compositingMode = mode;
	}

	public void setPolygonMode(PolygonMode mode)
	{
		polygonMode = mode;
	}

	public Material getMaterial()
	{
		return material;
	}

	public void setMaterial(Material material)
	{
		this.material = material;
	}

	public Texture2D getTexture(int index)
	{
		return textures[index];
	}

	public void setTexture(int index, Texture2D texture)
	{
		textures[index] = texture;
	}
}
