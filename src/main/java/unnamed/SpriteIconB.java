/*
 * A menu entry built with its label and code 14 whose draw paints the fixed icon 61 at (x, y) with
 * anchor 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconB extends MenuItem3 {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yv");
   }

   public static void staticSuperCleaningRoutine() {
   }



   SpriteIconB(String label) {
      super(label, 14);
   }

   public final void draw(Graphics g, int x, int y) {
      Monsters.drawIcon(g, 61, x, y, 3);
   }


   static {
      MultiME.classLoaded("yv");
   }
}
