/*
 * A menu entry that paints a fixed icon from Drawing centred on the given point, while its label
 * goes only to the superclass.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class Badge extends MenuItem {
   static {
      MultiME.classLoaded("t");
   }

   Badge(String label) {
      super(label, 14);
   }

   public final void paint(Graphics g, int x, int y) {
      Drawing.drawIcon(g, 61, x, y, 3);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("t");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
