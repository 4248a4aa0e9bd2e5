/*
 * A menu entry built with its label and code 11 whose draw paints the fixed icon 65 at (x, y) with
 * anchor 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconA extends MenuItem3 {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yp");
   }

   public static void staticSuperCleaningRoutine() {
   }

   SpriteIconA(String label) {
      super(label, 11);
   }

   public final void draw(Graphics g, int x, int y) {
      Monsters.drawIcon(g, 65, x, y, 3);
   }

   static {
      MultiME.classLoaded("yp");
   }
}
