/*
 * Menu item of kind 2 that draws the shared game icon instead of its label, with anchor 3,
 * horizontally and vertically centered on the point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ImageMenuItem extends MenuItem3 {
   static {
      MultiME.classLoaded("pz");
   }

   ImageMenuItem(String label) {
      super(label, 2);
   }

   public final void draw(Graphics g, int x, int y) {
      g.drawImage(GameData.icon, x, y, 3);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("pz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
