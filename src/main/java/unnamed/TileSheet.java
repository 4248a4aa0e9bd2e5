/*
 * Wraps one image that holds equal-sized frames stacked top to bottom, and draws single frames
 * from it by row, or by column and row. It also has a static helper that turns an int array into a
 * digit string, which is returned only when it passes an average check.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TileSheet {
   public int frameWidth;
   public int frameHeight;
   public int frameCount;
   public Image sheet;

   static {
      MultiME.classLoaded("st");
   }

   public TileSheet(Image sheet, int frameWidth, int frameHeight) {
      this.sheet = sheet;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
      // A sheet 64 pixels high with 16-pixel frames gives 4; leftover pixels below the last whole
      // frame are ignored.
      this.frameCount = sheet.getHeight() / frameHeight;
   }

   // Where the art is missing, a clear sheet of four frames, the most the weather draws from one.
   public static TileSheet load(String name, int frameWidth, int frameHeight) {
      return new TileSheet(ResourceLoader.loadImage(name, frameWidth, frameHeight * 4), frameWidth, frameHeight);
   }

   public final void drawFrameRow(int index, int x, int y, int transform, int anchor, Graphics g) {
      // An index outside 0 to frameCount - 1 draws nothing.
      if (index >= 0 && index < this.frameCount) {
         g.drawRegion(this.sheet, 0, index * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
      }
   }

   public final void drawRow(int index, int x, int y, int transform, Graphics g) {
      // Unlike drawFrameRow there is no bounds check here, and the anchor is always 0.
      g.drawRegion(this.sheet, 0, index * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, 0);
   }

   public final void drawColumn(int column, int row, int x, int y, Graphics g) {
      // The column is checked against the number of whole frames across the width; the row is not
      // checked.
      if (column >= 0 && column < this.sheet.getWidth() / this.frameWidth) {
         g.drawRegion(this.sheet, column * this.frameWidth, row * this.frameHeight, this.frameWidth, this.frameHeight, 0, x, y, 0);
      }
   }

   // Returns the digits only if their average matches the check value in the first element
   public static String decodeChecksum(int[] values) {
      // values[0] is the check value, and each later value becomes a character by adding 48, the
      // code of '0'. With {2, 5, 5} the digits are "55", the sum is 10, and 10 / 2 = 5 equals 2 +
      // 3, so "55" is returned. {2, 5, 6} also passes, because 11 / 2 is 5 in integer division.
      String digits = "";
      int sum = 0;

      for(int i = 1; i < values.length; ++i) {
         digits = new StringBuffer(String.valueOf(digits)).append((char)(values[i] + 48)).toString();
         sum += values[i];
      }

      // values needs at least two elements; with one, the divisor is 0 and ArithmeticException is
      // thrown.
      if (sum / (values.length - 1) == values[0] + 3) {
         return digits;
      } else {
         return null;
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("st");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
