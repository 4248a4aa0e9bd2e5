package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Copy A's twin of copy B's TimedEffect, written from it: where a bird of the weather
 * (WeatherEffect2, type 1) lands, its frame stays a while.
 */
final class TimedEffect2 extends Drawable {
   private final Pickup actor;
   private final int type;
   private final int frame;

   TimedEffect2(Pickup actor, int type, int frame) {
      this.actor = actor;
      this.type = type;
      this.frame = frame;
   }

   public final void paint(Graphics g) {
      WeatherEffect2.getCobayImage().drawFrameClipped(this.actor.width, this.type, this.frame, 0, 3, g);
   }

   /**
    * actor.timer counts down once per update. At 0 or below the actor leaves the registry, so
    * timer 3 is removed on the third update.
    */
   public final void update() {
      --this.actor.timer;
      if(this.actor.timer <= 0) {
         Config.effects.removeElement(this.actor);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("u");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("u");
   }
}
