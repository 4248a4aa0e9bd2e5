package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconC extends MenuItem {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("z");
   }

   public static void staticSuperCleaningRoutine() {
   }

   SpriteIconC(String var1) {
      super(var1, 13);
   }

   /**
    * The icon follows current count: 64 while above zero, 63 at zero or below.
    */
   public final void paint(Graphics var1, int var2, int var3) {
      Drawing.drawIcon(var1, GameState.current.count > 0 ? 64 : 63, var2, var3, 3);
   }

   static {
      MultiME.classLoaded("z");
   }
}
