package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteIconB extends MenuItem3 {
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yv");
   }

   public static void staticSuperCleaningRoutine() {
   }



   SpriteIconB(String var1) {
      super(var1, 14);
   }

   /**
    * Entry of kind 14 whose icon is always 61, drawn at the given point.
    */
   public final void draw(Graphics var1, int var2, int var3) {
      Monsters.drawIcon(var1, 61, var2, var3, 3);
   }


   static {
      MultiME.classLoaded("yv");
   }
}
