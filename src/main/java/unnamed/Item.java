/*
 * Abstract base for drawable entries that hold a sprite reference and draw offsets. drawSprite
 * picks between a stand-alone image and a sheet frame. draw calls drawSprite by default, and
 * drawExtra is an empty hook that subclasses can override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class Item {
   public short sheetIndex;
   public short spriteType;
   public short spriteId;
   public int[] imageIndices = new int[2];
   public byte offsetX;
   public byte offsetY;
   public String label;

   static {
      MultiME.classLoaded("fe");
   }

   /**
    * A spriteType of -1 draws nothing. Otherwise spriteId selects either an ImageInfo or an entry
    * in GraphicsUtil.frames, depending on the type.
    */
   public final void drawSprite(Graphics g, int x, int y, int anchor) {
      if (this.spriteType != -1) {
         // types from 2000 on are stand-alone images, the rest are sheet frames
         if (this.spriteType >= 2000) {
            ImageInfo info;
            // The image is drawn only when its transparentColor is not -1. It is drawn whole, with
            // no transform, at the caller's anchor.
            if ((info = GraphicsUtil.getImageInfo(this.spriteId)).transparentColor != -1 || this.spriteType == -1) {
               g.drawRegion(info.image, 0, 0, info.width, info.height, 0, x, y, anchor);
            }
         } else {
            GraphicsUtil.frames[this.spriteId].drawFrame(g, x, y, anchor);
         }

      }
   }

   public void draw(Graphics g, int x, int y, int anchor) {
      this.drawSprite(g, x, y, anchor);
   }

   public void drawExtra(Graphics g, int x, int y, int anchor, int extra) {
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fe");
   }
}
