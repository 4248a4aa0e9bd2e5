/*
 * Defines an actor with size, grid cell, animation, value and origin fields. Per-frame update and
 * render are both forwarded to the attached Drawable view. view is never set here, so it must be
 * assigned before update or render is called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Pickup extends Actor {
   public Drawable view;
   public int width;
   public int height;
   public int cellX;
   public int cellY;
   public int frame = 0;
   public int timer;
   public byte kind = 0;
   public short value;
   public boolean collected;
   public boolean active;
   public short originY;
   public short originX;
   public short extra;

   static {
      MultiME.classLoaded("fa");
   }

   public Pickup() {
   }

   public Pickup(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public Pickup(int x, int y, int value) {
      this.x = x;
      this.y = y;
      // The origin copies are cast to short, so coordinates outside the short range wrap.
      this.originX = (short)x;
      this.originY = (short)y;
      this.value = (short)value;
   }

   public final void update() {
      this.view.update();
   }

   public final void render(Graphics g) {
      this.view.paint(g);
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fa");
   }
}
