import javax.microedition.lcdui.Image;

/**
 * This static container holds the interface images so they can be loaded
 * only as needed.
 */
public final class InterfaceImages {
	/**
	 * Image representing a star.
	 */
	public static Image stern = null;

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
	public static Image sternGrey = null;

	public static int pendingCount;

	/**
	 * Loads the interface images; failures are ignored.
	 */
	public static final void load() {
		try {
			final String childName = "";

			InterfaceImages.stern = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(childName)
					.append("stern.png").toString());

			InterfaceImages.sternGrey = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(childName)
					.append("stern_grey.png").toString());

			InterfaceImages.arrowYellow = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(childName)
					.append("arrow_yellow.png").toString());

			InterfaceImages.arrowGrey = Image.createImage(new StringBuffer()
					.append("/contentTankRaid/interface/").append(childName)
					.append("arrow_grey.png").toString());
		} catch (Exception e) {
		}
	}

	/**
	 * Removes all references so the garbage collector can destroy them.
	 */
	public static final void unload() {
		InterfaceImages.stern = null;
		InterfaceImages.sternGrey = null;
		InterfaceImages.arrowYellow = null;
		InterfaceImages.arrowGrey = null;
	}
}
