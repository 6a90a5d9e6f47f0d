/**
 * Panel that draws a framed box with a window of text lines at a fixed offset inside it. setLines
 * supplies the lines, scrollIndex and visibleLineCount choose the range that draw passes to
 * FontRenderer, and clearLines empties them.
 */
public class TextPanel extends ScrollPanel {
    private byte textOffsetX = 5;
    private byte textOffsetY = 5;
    protected String[] lines;
    protected short visibleLineCount = 1;
    protected short scrollIndex = 0;

    /**
     * textOffsetX and textOffsetY place the text relative to the panel origin.
     */
    public TextPanel(int originX, int originY, int extentX, int extentY, byte textOffsetX, byte textOffsetY) {
        super.originX = originX;
        super.originY = originY;
        this.extentX = extentX;
        this.extentY = extentY;
        this.textOffsetX = textOffsetX;
        this.textOffsetY = textOffsetY;
    }

    public void setLines(String[] lines) {
        this.lines = lines;
    }

    public void scrollUp() {
    }

    public void scrollDown() {
    }

    public void draw() {
        GameSettings.screenGraphics.setColor(-7087311);
        GameSettings.screenGraphics.drawRect(super.originX + 1, super.originY + 1, extentX - 2, extentY - 2);
        GameSettings.screenGraphics.setColor(-12227058);
        GameSettings.screenGraphics.drawRect(super.originX + 2, super.originY + 2, extentX - 3, extentY - 3);
        GameSettings.screenGraphics.setColor(-9525472);
        GameSettings.screenGraphics.fillRect(super.originX + 2, super.originY + 2, extentX - 3, extentY - 3);
        GameSettings.screenGraphics.setColor(0);
        GameSettings.screenGraphics.drawRoundRect(super.originX, super.originY, extentX, extentY, 5, 5);
        // Passes the first and last line indexes; with the defaults, scrollIndex 0 and
        // visibleLineCount 1, both are 0.
        FontRenderer.drawLines(lines, super.originX + textOffsetX, super.originY + textOffsetY, scrollIndex, visibleLineCount + scrollIndex - 1);
    }

    public final void resetScroll() {
        scrollIndex = 0;
    }

    /**
     * setLines stores the caller's array itself, so clearing its entries also empties that array
     * for anyone else holding it.
     */
    public void clearLines() {
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                lines[i] = null;
            }
        }
        lines = null;
    }
}
