package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class TimedEffect extends Renderable {
   private final Actor2 actor;
   private final int type;
   private final int frame;

   TimedEffect(Actor2 var1, int var2, int var3) {
      this.actor = var1;
      this.type = var2;
      this.frame = var3;
   }

   public final void draw(Graphics var1) {
      WeatherEffect.getCobayImage().drawFrameRow(this.actor.width, this.type, this.frame, 0, 3, var1);
   }

   /**
    * actor.limit counts down once per update. At 0 or below the actor leaves the registry, so
    * limit 3 is removed on the third update.
    */
   public final void update() {
      --this.actor.limit;
      if(this.actor.limit <= 0) {
         World.effects.removeElement(this.actor);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yw");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yw");
   }
}
