package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class TimedEffect extends Renderable {
   private final Actor2 actor;
   private final int type;
   private final int frame;

   TimedEffect(Actor2 actor, int type, int frame) {
      this.actor = actor;
      this.type = type;
      this.frame = frame;
   }

   public final void draw(Graphics g) {
      WeatherEffect.getCobayImage().drawFrameRow(this.actor.width, this.type, this.frame, 0, 3, g);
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
