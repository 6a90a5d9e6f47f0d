import javax.microedition.lcdui.Image;

/**
 * This static container holds the interface images so they can be loaded
 * only as needed.
 */
public final class InterfaceImages {
	/**
	 * Image representing a star.
	 */
	public static Image star = null;

	/**
	 * Yellow arrow
	 */
	public static Image arrowYellow = null;

	/**
	 * Grey arrow
	 */
	public static Image arrowGrey = null;

	/**
	 * Grey image representing a star.
	 */
	public static Image starGrey = null;

	public static int frameDelta;

	/**
	 * Loads the interface images; failures are ignored.
	 */
	public static final void load() {
		// All four loads share one try block. After a failure the remaining images are not loaded
		// and keep their previous values, so callers must handle null.
		try {
			final String prefix = "";

			// Each path is the interface directory followed by the prefix and the file name.
			InterfaceImages.star = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(prefix)
					.append("stern.png").toString());

			InterfaceImages.starGrey = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(prefix)
					.append("stern_grey.png").toString());

			InterfaceImages.arrowYellow = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(prefix)
					.append("arrow_yellow.png").toString());

			InterfaceImages.arrowGrey = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(prefix)
					.append("arrow_grey.png").toString());
		} catch (Exception e) {
		}
	}

	/**
	 * Removes all references so the garbage collector can destroy them.
	 */
	public static final void unload() {
		// The images stay null until load() is called again.
		InterfaceImages.star = null;
		InterfaceImages.starGrey = null;
		InterfaceImages.arrowYellow = null;
		InterfaceImages.arrowGrey = null;
	}
}
