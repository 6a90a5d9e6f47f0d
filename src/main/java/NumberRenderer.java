import javax.microedition.lcdui.Image;

/**
 * This static container draws numbers with the digit images so they can be
 * loaded only as needed.
 */
public final class NumberRenderer {
	/**
	 * Images of the digits 0 to 9.
	 */
	private static Image[] digits = null;

	/**
	 * Loads the digit images; failures are ignored.
	 */
	public static void init() {
		NumberRenderer.digits = new Image[10];
		for (int i = 0; i < NumberRenderer.digits.length; i++) {
			NumberRenderer.digits[i] = ScreenScaler.loadScaledImage(new StringBuffer()
					.append("/contentTankRaid/interface/numbers/number_").append(i)
					.append(".png").toString());
		}
	}

	/**
	 * Removes all references so the garbage collector can destroy them.
	 */
	public static void release() {
		if (NumberRenderer.digits != null) {
			for (int i = 0; i < NumberRenderer.digits.length; i++) {
				NumberRenderer.digits[i] = null;
			}
		}
		NumberRenderer.digits = null;
	}

	/**
	 * Returns the height of a digit.
	 */
	public static int getDigitHeight() {
		return NumberRenderer.digits[0].getHeight();
	}

	/**
	 * Returns the width of a digit.
	 */
	public static int getDigitWidth() {
		return NumberRenderer.digits[0].getWidth();
	}

	/**
	 * Draws a number padded with leading zeros to the given count of digits.
	 * 
	 * @param value
	 *            Number to draw.
	 * @param x
	 *            Left edge if leftAligned, otherwise right edge.
	 * @param y
	 *            Top edge.
	 * @param count
	 *            Least count of digits.
	 * @param leftAligned
	 *            Whether x is the left edge.
	 */
	public static void drawNumber(int value, final int x, final int y, final int count, final boolean leftAligned) {
		int length = 1;
		for (int rest = value / 10; rest > 0; rest /= 10) {
			length++;
		}
		if (length < count) {
			length = count;
		}
		int posX = leftAligned ? x + (length - 1) * getDigitWidth() : x - getDigitWidth();
		for (int i = 0; i < length; i++) {
			GameSettings.screenGraphics.drawImage(NumberRenderer.digits[value % 10], posX, y, 0);
			value /= 10;
			posX -= getDigitWidth();
		}
	}

	/**
	 * Draws the points of a destroyed object centred at a screen point.
	 */
	public static void drawPopup(final int points, final int x, final int y) {
		int length = 1;
		for (int rest = points / 10; rest > 0; rest /= 10) {
			length++;
		}
		drawNumber(points, x - (length * getDigitWidth() >> 1), y - (getDigitHeight() >> 1), length, true);
	}
}
