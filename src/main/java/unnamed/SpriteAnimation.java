/*
 * Draws one part of a composed sprite, chosen by an index into parallel arrays of sprite ids and x
 * and y offsets.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteAnimation extends DrawableSprite {
   public byte animState;
   public byte layerIndex;
   public short[] spriteIds;
   public byte[] offsetsX;
   public byte[] offsetsY;

   static {
      MultiME.classLoaded("su");
   }

   public final void paintExtra(Graphics g, int index, int x, int y, int transform) {
      // kind -1 draws nothing, kind 2000 and above draws whole images, and lower kinds draw sheet
      // regions; images marked -1 are skipped.
      if (super.kind == -1) {
         return;
      }

      ImageInfo2 info;
      RegionFrame region;
      if (super.kind >= 2000) {
         if ((info = Drawer.getImageInfo(this.spriteIds[index])).colorKey == -1) {
            return;
         }

         // When flipped, the offset is mirrored: x + off - (2 * off + width) equals x - off -
         // width. With offset 5, scale 2 and width 30, the part lands at x - 40.
         g.drawRegion(info.image, 0, 0, info.width, info.height, transform, x + this.offsetsX[index] * UiConstants.scale - (transform == RoomInfo.flipTransform ? (this.offsetsX[index] * UiConstants.scale << 1) + info.width : 0), y + this.offsetsY[index] * UiConstants.scale, 0);
      } else {
         region = Drawer.frames[this.spriteIds[index]];
         Drawer.drawFrame(g, region.imageId, region.srcX, region.srcY, region.frameWidth, region.frameHeight, x + this.offsetsX[index] * UiConstants.scale - (transform == RoomInfo.flipTransform ? (this.offsetsX[index] * UiConstants.scale << 1) + region.frameWidth * UiConstants.scale : 0), y + this.offsetsY[index] * UiConstants.scale, transform);
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("su");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
