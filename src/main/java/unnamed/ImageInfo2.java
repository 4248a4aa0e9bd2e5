/*
 * Holds an image together with its width and height.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ImageInfo2 {
   public Image image;
   public short width;
   public short height;
   /**
    * -1 marks an entry with no usable image, and MapObject2 and SpriteAnimation skip drawing it;
    * the image constructor sets 0.
    */
   public int colorKey = -1;

   static {
      MultiME.classLoaded("ss");
   }

   public ImageInfo2() {
   }

   public ImageInfo2(Image image) {
      this.image = image;
      this.colorKey = 0;
      this.width = (short)image.getWidth();
      this.height = (short)image.getHeight();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ss");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
