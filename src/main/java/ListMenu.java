public final class ListMenu extends TextPanel {

   private static final byte padding = (byte)ScreenScaler.scaleWidth(6);
   private static final byte margin = (byte)ScreenScaler.scaleHeight(4);

   private static final short minHeight = (short)(GameSettings.screenHeight / 5);
   private static final short maxHeight = (short)(GameSettings.screenHeight * 3 / 7);

   private static final short halfHeight = (short)(GameSettings.screenWidth * 5 / 6);
   public static final short itemSize = (short)(GameSettings.screenWidth * 5 / 6 - 2 * padding);

   public ListMenu() {
      super(GameSettings.screenWidth - halfHeight >> 1, GameSettings.screenHeight / 3, itemSize + 2 * padding, minHeight, padding, margin);
   }

   public final void setLines(String[] lines) {
      super.setLines(lines);
      int needed = lines.length * FontRenderer.getFontHeight() + 2 * margin;
      super.extentY = needed > minHeight ? (needed > maxHeight ? (int)maxHeight : needed) : super.extentY;
      firstLine = (short)((super.extentY - 2 * margin) / FontRenderer.getFontHeight());
   }

   public final void onStart() {
      if(scrollIndex > 0) {
         --scrollIndex;
      }
   }

   public final void onStop() {
      if(scrollIndex < lines.length - firstLine) {
         ++scrollIndex;
      }
   }

   public final boolean canScroll() {
      return scrollIndex > 0 || scrollIndex < lines.length - firstLine;
   }

   public final boolean canScrollDown() {
      return scrollIndex < lines.length - firstLine;
   }

   public final boolean canScrollUp() {
      return scrollIndex > 0;
   }
}
