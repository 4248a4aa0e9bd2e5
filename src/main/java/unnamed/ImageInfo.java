/*
 * Pairs an image with its size, stored as shorts, and a transparentColor marker.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ImageInfo {
  public Image image;
  //short = 2byte = width
  public short width;
  //short = 2byte = height
  public short height;
  //[-1]
  public int transparentColor = -1;

  static {
    MultiME.classLoaded("gk");
  }

  public ImageInfo() {
  }

  public ImageInfo(Image image) {
    this.image = image;
    // ItemDrawer and MapObject skip any ImageInfo whose transparentColor is -1, the no-argument
    // default. This constructor sets 0, so the wrapped image gets drawn.
    this.transparentColor = 0;
    this.width = (short) image.getWidth();
    this.height = (short) image.getHeight();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gk");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
