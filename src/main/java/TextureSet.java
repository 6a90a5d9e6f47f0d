import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

/**
 * This class loads a set of PNG images as Texture2D objects.
 */
public final class TextureSet extends Resource {
	/**
	 * Array of the loaded textures, or null if loading failed.
	 */
	private Texture2D[] textures;

	/**
	 * @param sources
	 *            Image paths without the ".png" extension.
	 */
	public TextureSet(final String[] sources) {
		// if any sources are given
		if (sources != null) {
			this.textures = new Texture2D[sources.length];
			// After one failure the array is null, so later iterations throw inside the try and
			// are caught as well. Any failed image therefore leaves textures null.
			for (int i = 0; i < sources.length; ++i)
				try {
					final Image data = Image.createImage(new StringBuffer()
							.append(sources[i]).append(".png").toString());

					// RGBA keeps the PNG's alpha channel.
					final Image2D image = new Image2D(
							Image2D.RGBA, data);

					this.textures[i] = new Texture2D(image);
					// REPLACE lets the texture colour override the fragment colour; REPEAT tiles
					// coordinates outside 0 to 1.
					this.textures[i]
							.setBlending(Texture2D.FUNC_REPLACE);
					this.textures[i].setWrapping(
							Texture2D.WRAP_REPEAT,
							Texture2D.WRAP_REPEAT);
				} catch (Exception e) {
					textures = null;
				}
		}

	}

	/**
	 * Returns a reference to the Texture2D objects owned by this object.
	 */
	public final Texture2D[] getTextures() {
		return this.textures;
	}
}
