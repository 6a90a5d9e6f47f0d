/**
 * Draws a horizontal bar of the given width centred on cx: a background rectangle, then (if
 * drawFill) a fill of width current*width/max, e.g. width 40, current 30, max 60 gives 20, then an
 * outline on top.
 */
public final class BarRenderer
{
    public static void drawHealthBar(int cx, int y, int width, int height, int current, int max, boolean drawFill)
    {
        int fillWidth = current * width / max;

        GameSettings.screenGraphics.setColor(0x4c00);
        GameSettings.screenGraphics.fillRect(cx - (width >> 1), y, width, height);

        if (drawFill == true)
        {
            GameSettings.screenGraphics.setColor(0xbcffbc);
            GameSettings.screenGraphics.fillRect(cx - (width >> 1), y, fillWidth, height);
        }

        GameSettings.screenGraphics.setColor(0xff0000);
        GameSettings.screenGraphics.drawRect(cx - (width >> 1), y, width, height);
    }
}
