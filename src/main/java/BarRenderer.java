public final class BarRenderer
{
    public static void drawHealthBar(int cx, int cy, int width, int height, int current, int max, boolean draw)
    {
        int ratio = current * width / max;

        GameSettings.screenGraphics.setColor(0x4c00);
        GameSettings.screenGraphics.fillRect(cx - (width >> 1), cy, width, height);

        if (draw == true)
        {
            GameSettings.screenGraphics.setColor(0xbcffbc);
            GameSettings.screenGraphics.fillRect(cx - (width >> 1), cy, ratio, height);
        }

        GameSettings.screenGraphics.setColor(0xff0000);
        GameSettings.screenGraphics.drawRect(cx - (width >> 1), cy, width, height);
    }
}
