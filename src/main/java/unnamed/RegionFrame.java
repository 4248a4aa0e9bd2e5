/*
 * Describes one rectangle of a Drawer sprite sheet in unscaled units and draws it, scaling the
 * source coordinates by UiConstants.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RegionFrame {
   public short imageId;
   public short srcX;
   public short srcY;
   public short frameWidth;
   public short frameHeight;
   public short flags;

   static {
      MultiME.classLoaded("sr");
   }

   public final void drawFrame(Graphics g, int x, int y, int anchor) {
      // With scale 2, srcX 10 and frameWidth 16, the draw reads source pixels 20 to 51; no
      // transform is applied.
      g.drawRegion(Drawer.getSheet((int)this.imageId).image, this.srcX * UiConstants.scale, this.srcY * UiConstants.scale, this.frameWidth * UiConstants.scale, this.frameHeight * UiConstants.scale, 0, x, y, anchor);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
