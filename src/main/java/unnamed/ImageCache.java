/*
 * Loads images from the /img/ resource folder once and keeps them in a static table keyed by name.
 * Each later request for the same name returns the same Image.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ImageCache {
   private static Hashtable imageCache;

   static {
      MultiME.classLoaded("gs");
      imageCache = new Hashtable();
   }

   public static Image loadImage(String name) {
      Image img = (Image)imageCache.get(name);
      if(img != null) {
         return img;
      } else {
         try {
            img = MultiME.createImage("/img/" + name, "gs");
         } catch (IOException e) {
            e.printStackTrace();
            // A failed load caches a 1x1 placeholder, so the file is not retried for that name.
            img = Image.createImage(1, 1);
         }
         imageCache.put(name, img);
         return img;
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("gs");
      imageCache = new Hashtable();
   }

   public static void staticSuperCleaningRoutine() {
      // After this, loadImage fails on the null table until staticClinitSuperClone rebuilds it.
      imageCache = null;
   }
}
