package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconA extends MenuItem3 {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yp");
   }

   public static void staticSuperCleaningRoutine() {
   }

   SpriteIconA(String var1) {
      super(var1, 11);
   }

   /**
    * Entry of kind 11 whose icon is always 65, drawn at the given point.
    */
   public final void draw(Graphics var1, int var2, int var3) {
      Monsters.drawIcon(var1, 65, var2, var3, 3);
   }

   static {
      MultiME.classLoaded("yp");
   }
}
