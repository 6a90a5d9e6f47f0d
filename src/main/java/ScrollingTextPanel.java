/**
 * Text panel centred horizontally a third of the way down the screen, 5/6 of the screen wide.
 * setLines sizes its height to the lines, between a fifth and three sevenths of the screen height,
 * then derives how many lines fit. The scroll methods keep scrollIndex between 0 and the line
 * count minus the visible count.
 */
public final class ScrollingTextPanel extends TextPanel {

   private static final byte padding = (byte)ScreenScaler.scaleWidth(6);
   private static final byte margin = (byte)ScreenScaler.scaleHeight(4);

   private static final short minHeight = (short)(GameSettings.screenHeight / 5);
   private static final short maxHeight = (short)(GameSettings.screenHeight * 3 / 7);

   private static final short panelWidth = (short)(GameSettings.screenWidth * 5 / 6);
   public static final short textWidth = (short)(GameSettings.screenWidth * 5 / 6 - 2 * padding);

   public ScrollingTextPanel() {
      super(GameSettings.screenWidth - panelWidth >> 1, GameSettings.screenHeight / 3, textWidth + 2 * padding, minHeight, padding, margin);
   }

   public final void setLines(String[] lines) {
      super.setLines(lines);
      int needed = lines.length * FontRenderer.getFontHeight() + 2 * margin;
      // On a 320-pixel-high screen with 12-pixel font and margin 4, 20 lines need 248, which is
      // capped at 137, so (137 - 8) / 12 = 10 lines show. A need at or below the minimum keeps the
      // current height.
      super.extentY = needed > minHeight ? (needed > maxHeight ? maxHeight : needed) : super.extentY;
      visibleLineCount = (short)((super.extentY - 2 * margin) / FontRenderer.getFontHeight());
   }

   public final void scrollUp() {
      if(scrollIndex > 0) {
         --scrollIndex;
      }
   }

   public final void scrollDown() {
      // With more visible lines than text lines the limit is negative, so scrolling down does
      // nothing.
      if(scrollIndex < lines.length - visibleLineCount) {
         ++scrollIndex;
      }
   }

   public final boolean canScroll() {
      return scrollIndex > 0 || scrollIndex < lines.length - visibleLineCount;
   }

   public final boolean canScrollDown() {
      return scrollIndex < lines.length - visibleLineCount;
   }

   public final boolean canScrollUp() {
      return scrollIndex > 0;
   }
}
