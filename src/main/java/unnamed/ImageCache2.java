/*
 * Loads images from under /img/ once and keeps them in a static table keyed by name.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ImageCache2 {
   private static Hashtable cache;

   static {
      MultiME.classLoaded("ta");
      cache = new Hashtable();
   }

   public static Image loadImage(String name) {
      Image image;
      if ((image = (Image)cache.get(name)) != null) {
         return image;
      } else {
         try {
            image = MultiME.createImage(new StringBuffer("/img/").append(name).toString(), "ta");
         } catch (IOException e) {
            e.printStackTrace();
            // A failed load yields a 1x1 image, which is cached too, so the same missing name is
            // not tried again.
            image = Image.createImage(1, 1);
         }

         cache.put(name, image);
         return image;
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ta");
      cache = new Hashtable();
   }

   /**
    * After this, loadImage throws until staticClinitSuperClone makes a new table.
    */
   public static void staticSuperCleaningRoutine() {
      cache = null;
   }
}
