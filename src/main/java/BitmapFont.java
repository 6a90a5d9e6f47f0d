/*
 * Loads a glyph sheet laid out as a 16-column by 9-row grid and draws or measures strings with it.
 * The constructor reads the image's pixels once to record each cell's source position and its
 * inked width. Every measuring and drawing method maps characters to cells through charToIndex, so
 * widths and drawing always agree. The draw calls use a static Graphics, so every instance draws
 * through the Graphics passed to the most recently constructed font. The spacing value, 1 by
 * default, is added after every glyph, including the last one.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
   private Image image;
   /**
    * Source x in the sheet for each cell, indexed as col + row * 16; glyphY holds the matching
    * source y.
    */
   private int[] glyphX;
   private int[] glyphY;
   /**
    * Inked width of each cell as measured by findGlyphWidth; index 0 is overridden to 3 after
    * measuring.
    */
   private int[] glyphWidths;
   /**
    * Cell height used for the pixel scan and returned by getRowHeight; setRowHeight changes only
    * this value, not the drawn height.
    */
   private int rowHeight;
   /**
    * Height of the region copied per glyph when drawing; it is fixed at construction.
    */
   private int glyphHeight;
   private int glyphUnitWidth;
   /**
    * Static, so it is shared by all instances and replaced by each new constructor call.
    */
   private static Graphics graphics;
   private int spacing;

   public BitmapFont(String path, Graphics g) {
      graphics = g;

      try {
         this.image = Image.createImage(path);
         this.glyphX = new int[160];
         this.glyphY = new int[160];
         this.glyphWidths = new int[160];
         // Integer division spreads the image height over 9 rows, and any remainder pixels at the
         // bottom belong to no cell; a 100-pixel-high sheet gives cells 11 pixels high.
         this.rowHeight = this.image.getHeight() / 9;
         this.glyphHeight = this.rowHeight;
         this.glyphUnitWidth = this.image.getWidth() / 16;
         // A full ARGB copy of the sheet, with a row stride equal to the image width, so that
         // findGlyphWidth can read any pixel as x + y * width.
         int[] pixels = new int[this.image.getWidth() * this.image.getHeight()];
         this.image.getRGB(pixels, 0, this.image.getWidth(), 0, 0, this.image.getWidth(), this.image.getHeight());

         for(int col = 0; col < 16; ++col) {
            for(int row = 0; row < 9; ++row) {
               // Cells are numbered row by row; column 3 of row 2 becomes index 35, which is the
               // cell that charToIndex assigns to 'C'.
               this.glyphX[col + row * 16] = col * this.glyphUnitWidth;
               this.glyphY[col + row * 16] = row * this.rowHeight;
               this.glyphWidths[col + row * 16] = this.findGlyphWidth(col * this.glyphUnitWidth, row * this.rowHeight, pixels);
            }
         }

         this.spacing = 1;
         // Index 0 is the space glyph, which has no ink and would otherwise measure the full cell
         // width, so it is fixed at 3 pixels.
         this.glyphWidths[0] = 3;
      } catch (Exception e) {
         // Any failure while loading or reading the sheet leaves image null, and the glyph tables
         // are left in whatever state they reached.
         this.image = null;
      }

      // Requests a collection once the temporary pixel array is no longer reachable.
      System.gc();
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
   }

   /**
    * Returns one more than the index of the rightmost column in the cell that contains any inked
    * pixel, so the result is between 1 and glyphUnitWidth.
    */
   private int findGlyphWidth(int startX, int startY, int[] pixels) {
      // If no column holds ink, this default makes the result the full cell width; with an 8-pixel
      // cell that is 7 + 1 = 8.
      int width = this.glyphUnitWidth - 1;

      for(int x = 0; x < this.glyphUnitWidth; ++x) {
         for(int y = 0; y < this.rowHeight; ++y) {
            // A pixel counts as ink when its alpha is above zero and it is not opaque white (-1).
            // The break leaves only the row scan, so later columns still overwrite width; with ink
            // in columns 1 and 4, width ends at 4 and the result is 5.
            if(pixels[x + startX + (y + startY) * this.image.getWidth()] >>> 24 > 0 && pixels[x + startX + (y + startY) * this.image.getWidth()] != -1) {
               width = x;
               break;
            }
         }
      }

      return width + 1;
   }

   /**
    * Sums each glyph's width plus spacing, so the total includes one trailing spacing; "Hi" with
    * widths 5 and 2 and spacing 1 gives 6 + 3 = 9.
    */
   public final int getTextWidth(String text) {
      int width = 0;

      for(int i = 0; i < text.length(); ++i) {
         // Characters without a mapping fall back to index 0 and count as a space.
         int glyph = charToIndex(text.charAt(i));
         width += this.glyphWidths[glyph] + this.spacing;
      }

      return width;
   }

   /**
    * Same sum as getTextWidth over characters from index from up to but not including to.
    */
   public final int getTextWidthRange(String text, int from, int to) {
      int width = 0;
      // A negative from is clamped to 0 and a to past the end is clamped to the length; when from
      // is not below to, the loop does not run and the result is 0.
      int start = from >= 0?from:0;
      int end = to <= text.length()?to:text.length();

      for(int i = start; i < end; ++i) {
         int glyph = charToIndex(text.charAt(i));
         width += this.glyphWidths[glyph] + this.spacing;
      }

      return width;
   }

   /**
    * Maps a character to its cell index. Upper and lower case share a cell, '(' shares with '{'
    * and ')' with '}', and the escaped code points listed beside a Latin letter share that
    * letter's glyph. The accented and extra letters past index 100 are not in alphabetical order.
    * Any character not listed returns 0, the space cell.
    */
   private static int charToIndex(char ch) {
      switch(ch) {
      case ' ':
         return 0;
      case '!':
         return 1;
      case '\"':
         return 2;
      case '#':
         return 3;
      case '$':
         return 4;
      case '%':
         return 5;
      case '&':
         return 6;
      case '\'':
         return 7;
      case '(':
      case '{':
         return 8;
      case ')':
      case '}':
         return 9;
      case '*':
         return 10;
      case '+':
         return 11;
      case ',':
         return 12;
      case '-':
         return 13;
      case '.':
         return 14;
      case '/':
         return 15;
      case '0':
         return 16;
      case '1':
         return 17;
      case '2':
         return 18;
      case '3':
         return 19;
      case '4':
         return 20;
      case '5':
         return 21;
      case '6':
         return 22;
      case '7':
         return 23;
      case '8':
         return 24;
      case '9':
         return 25;
      case ':':
         return 26;
      case ';':
         return 27;
      case '<':
         return 28;
      case '=':
         return 29;
      case '>':
         return 30;
      case '?':
         return 31;
      case '@':
         return 32;
      case 'A':
      case 'a':
      case '\u0410':
      case '\u0430':
         return 33;
      case 'B':
      case 'b':
      case '\u0412':
      case '\u0432':
         return 34;
      case 'C':
      case 'c':
      case '\u0421':
      case '\u0441':
         return 35;
      case 'D':
      case 'd':
         return 36;
      case 'E':
      case 'e':
      case '\u0415':
      case '\u0435':
         return 37;
      case 'F':
      case 'f':
         return 38;
      case 'G':
      case 'g':
         return 39;
      case 'H':
      case 'h':
      case '\u041d':
      case '\u043d':
         return 40;
      case 'I':
      case 'i':
         return 41;
      case 'J':
      case 'j':
         return 42;
      case 'K':
      case 'k':
      case '\u041a':
      case '\u043a':
         return 43;
      case 'L':
      case 'l':
         return 44;
      case 'M':
      case 'm':
      case '\u041c':
      case '\u043c':
         return 45;
      case 'N':
      case 'n':
         return 46;
      case 'O':
      case 'o':
         return 47;
      case 'P':
      case 'p':
      case '\u0420':
      case '\u0440':
         return 48;
      case 'Q':
      case 'q':
         return 49;
      case 'R':
      case 'r':
         return 50;
      case 'S':
      case 's':
         return 51;
      case 'T':
      case 't':
      case '\u0422':
      case '\u0442':
         return 52;
      case 'U':
      case 'u':
         return 53;
      case 'V':
      case 'v':
         return 54;
      case 'W':
      case 'w':
         return 55;
      case 'X':
      case 'x':
      case '\u0425':
      case '\u0445':
         return 56;
      case 'Y':
      case 'y':
         return 57;
      case 'Z':
      case 'z':
         return 58;
      case '[':
         return 59;
      case '\\':
         return 60;
      case ']':
         return 61;
      case '^':
         return 62;
      case '_':
         return 63;
      case '`':
         return 64;
      case '|':
         return 65;
      case '~':
         return 66;
      case '¡':
         return 67;
      case '«':
         return 68;
      case '»':
         return 69;
      case '¿':
         return 70;
      case 'À':
      case 'à':
         return 71;
      case 'Á':
      case 'á':
         return 72;
      case 'Â':
      case 'â':
         return 73;
      case 'Ã':
      case 'ã':
         return 101;
      case 'Ä':
      case 'ä':
         return 74;
      case 'Ç':
      case 'ç':
         return 75;
      case 'È':
      case 'è':
         return 76;
      case 'É':
      case 'é':
         return 77;
      case 'Ê':
      case 'ê':
         return 78;
      case 'Ë':
      case 'ë':
         return 79;
      case 'Ì':
      case 'ì':
         return 80;
      case 'Í':
      case 'í':
         return 81;
      case 'Î':
      case 'î':
         return 82;
      case 'Ï':
      case 'ï':
         return 83;
      case 'Ñ':
      case 'ñ':
         return 84;
      case 'Ò':
      case 'ò':
         return 85;
      case 'Ó':
      case 'ó':
         return 86;
      case 'Ô':
      case 'ô':
         return 87;
      case 'Õ':
      case 'õ':
         return 102;
      case 'Ö':
      case 'ö':
         return 88;
      case 'Ù':
      case 'ù':
         return 89;
      case 'Ú':
      case 'ú':
         return 90;
      case 'Û':
      case 'û':
         return 91;
      case 'Ü':
      case 'ü':
         return 92;
      case 'Ý':
      case 'ý':
         return 103;
      case 'ß':
         return 93;
      case 'Ą':
      case 'ą':
         return 104;
      case 'Ć':
      case 'ć':
         return 105;
      case 'Č':
      case 'č':
         return 106;
      case 'Ď':
      case 'ď':
         return 107;
      case 'Ę':
      case 'ę':
         return 108;
      case 'Ě':
      case 'ě':
         return 109;
      case 'Ğ':
      case 'ğ':
         return 95;
      case 'İ':
      case 'ı':
         return 97;
      case 'Ł':
      case 'ł':
         return 110;
      case 'Ń':
      case 'ń':
         return 111;
      case 'Ň':
      case 'ň':
         return 112;
      case 'Œ':
      case 'œ':
         return 94;
      case 'Ř':
      case 'ř':
         return 113;
      case 'Ś':
      case 'ś':
         return 114;
      case 'Ş':
      case 'ş':
         return 96;
      case 'Š':
      case 'š':
         return 115;
      case 'Ť':
      case 'ť':
         return 116;
      case 'Ů':
      case 'ů':
         return 117;
      case 'Ź':
      case 'ź':
         return 118;
      case 'Ż':
      case 'ż':
         return 119;
      case 'Ž':
      case 'ž':
         return 120;
      case 'Б':
      case 'б':
         return 121;
      case 'Г':
      case 'г':
         return 122;
      case 'Д':
      case 'д':
         return 123;
      case 'Ж':
      case 'ж':
         return 124;
      case 'З':
      case 'з':
         return 125;
      case 'И':
      case 'и':
         return 126;
      case 'Й':
      case 'й':
         return 127;
      case 'Л':
      case 'л':
         return 128;
      case 'О':
      case 'о':
         return 129;
      case 'П':
      case 'п':
         return 130;
      case 'У':
      case 'у':
         return 131;
      case 'Ф':
      case 'ф':
         return 132;
      case 'Ц':
      case 'ц':
         return 133;
      case 'Ч':
      case 'ч':
         return 134;
      case 'Ш':
      case 'ш':
         return 135;
      case 'Щ':
      case 'щ':
         return 136;
      case 'Ъ':
      case 'ъ':
         return 137;
      case 'Ы':
      case 'ы':
         return 138;
      case 'Ь':
      case 'ь':
         return 139;
      case 'Э':
      case 'э':
         return 140;
      case 'Ю':
      case 'ю':
         return 141;
      case 'Я':
      case 'я':
         return 142;
      case '©':
         return 99;
      case '®':
         return 98;
      case '\u0099':
      case '™':
         return 100;
      default:
         return 0;
      }
   }

   /**
    * Draws left to right from x, advancing by each glyph's width plus spacing. Transform 0 draws
    * the region unrotated, and anchor 0 is treated by MIDP as top-left.
    */
   public final void drawText(String text, int x, int y) {
      int offset = 0;

      for(int i = 0; i < text.length(); ++i) {
         int glyph = charToIndex(text.charAt(i));
         graphics.drawRegion(this.image, this.glyphX[glyph], this.glyphY[glyph], this.glyphWidths[glyph], this.glyphHeight, 0, x + offset, y, 0);
         offset += this.glyphWidths[glyph] + this.spacing;
      }

   }

   /**
    * Right-aligns the text so that the last glyph's right edge lands at x, walking the string
    * backwards; with x = 100 and the last two widths 5 and 4 at spacing 1, the glyphs go at 95 and
    * then at 100 - (6 + 4) = 90.
    */
   public final void drawTextRight(String text, int x, int y) {
      int offset = 0;

      for(int i = text.length() - 1; i >= 0; --i) {
         int glyph = charToIndex(text.charAt(i));
         int glyphLeft = offset + this.glyphWidths[glyph];
         graphics.drawRegion(this.image, this.glyphX[glyph], this.glyphY[glyph], this.glyphWidths[glyph], this.glyphHeight, 0, x - glyphLeft, y, 0);
         // The next glyph to the left starts one spacing beyond the left edge of this one.
         offset = glyphLeft + this.spacing;
      }

   }

   public final int getRowHeight() {
      return this.rowHeight;
   }

   public final int getGlyphHeight() {
      return this.glyphHeight;
   }

   public final void setRowHeight(int rowHeight) {
      this.rowHeight = rowHeight;
   }
}
