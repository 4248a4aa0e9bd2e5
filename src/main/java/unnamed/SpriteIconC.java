package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconC extends MenuItem {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("z");
   }

   public static void staticSuperCleaningRoutine() {
   }

   SpriteIconC(String label) {
      super(label, 13);
   }

   /**
    * The icon follows current count: 64 while above zero, 63 at zero or below.
    */
   public final void paint(Graphics g, int x, int y) {
      Drawing.drawIcon(g, GameState.current.count > 0 ? 64 : 63, x, y, 3);
   }

   static {
      MultiME.classLoaded("z");
   }
}
