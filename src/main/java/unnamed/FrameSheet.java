/*
 * Cuts one image into equal frames and draws single frames with Graphics.drawRegion. frameCount is
 * taken from the image height at construction, so it does not follow later changes to sheet or
 * frameHeight. decodeCode is a separate static check that turns a list of digit values into a
 * string.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class FrameSheet {
  public Image sheet;
  public int frameWidth;
  public int frameHeight;
  //[chia height / frameHeight]
  public int frameCount;

  static {
    MultiME.classLoaded("gl");
  }

  public FrameSheet(Image image, int frameWidth, int frameHeight) {
    this.sheet = image;
    this.frameWidth = frameWidth;
    this.frameHeight = frameHeight;
    this.frameCount = image.getHeight() / frameHeight;
  }

  // Where the art is missing, a clear sheet of four frames, the most the weather draws from one.
  public static FrameSheet load(String path, int frameWidth, int frameHeight) {
    return new FrameSheet(Assets.loadImage(path, frameWidth, frameHeight * 4), frameWidth, frameHeight);
  }

  public final void drawFrameClipped(int frame, int x, int y, int flip, int anchor, Graphics g) {
    // A frame outside 0..frameCount-1 draws nothing; flip becomes the drawRegion transform and
    // anchor its anchor.
    if ((frame < 0) || (frame >= this.frameCount)) {
      return;
    }
    g.drawRegion(this.sheet, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, flip, x, y, anchor);
  }

  public final void drawFrame(int frame, int x, int y, int flip, Graphics g) {
    // Unlike drawFrameClipped there is no range check, and anchor 0 places the frame by its
    // top-left corner.
    g.drawRegion(this.sheet, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, flip, x, y, 0);
  }

  public final void drawFrameColumn(int column, int row, int x, int y, Graphics g) {
    // Picks the frame at (column, row) in a grid, but only the column is checked against the sheet
    // width. For example, a 64-pixel sheet of 16-pixel frames accepts columns 0 to 3.
    if ((column < 0) || (column >= this.sheet.getWidth() / this.frameWidth)) {
      return;
    }
    g.drawRegion(this.sheet, column * this.frameWidth, row * this.frameHeight, this.frameWidth, this.frameHeight, 0, x, y, 0);
  }

  // Digits after the first form the code; valid only if their average equals the first value + 3
  public static String decodeCode(int[] values) {
    // Example: {2, 4, 5, 6} builds "456" with sum 15, and 15 / 3 = 5 equals 2 + 3, so "456" is
    // returned; {1, 4, 5, 6} gives null. Each value becomes '0' plus that value, the average uses
    // integer division, and at least two values are needed.
    String val = "";
    int sum = 0;
    for (int i = 1; i < values.length; i++) {
      val = val + (char) ((char) (values[i] + 48));
      sum += values[i];
    }
    if (sum / (values.length - 1) == values[0] + 3) {
      return val;
    }
    return null;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
