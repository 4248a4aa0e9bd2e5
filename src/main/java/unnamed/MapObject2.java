/*
 * A map sprite that draws either a whole image or a region of a shared sheet, and skips the draw
 * when it lies outside the camera's view. Its spriteId picks a SpriteData, from World for items
 * and from Drawer otherwise. That data's frameIndex and offsets choose what is drawn and where.
 * Positions are multiplied by Entity.scale and compared against the camera rectangle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

public final class MapObject2 extends Sprite3 {
   public short frame;
   public short spriteId;
   public byte layer;
   public boolean isItem = false;

   static {
      MultiME.classLoaded("so");
   }

   public MapObject2() {
      super((byte)0);
   }

   public MapObject2(int objectId, int x, int y, int frame, short spriteId) {
      super((byte)0);
      super.objectId = (byte)objectId;
      this.x = x;
      this.y = y;
      this.frame = (short)frame;
      this.spriteId = spriteId;
   }

   public final void paint(Graphics g) {
      SpriteData data;
      if (this.isItem) {
         data = World.getItemSprite(this.spriteId);
      } else {
         data = Drawer.getSpriteData(this.spriteId);
      }

      // Items, and any object on maps 68, 69 and 70, draw the full image from Drawer.getImageInfo;
      // all other objects draw a RegionFrame.
      if (this.isItem || World.mapId == 68 || World.mapId == 69 || World.mapId == 70) {
         int x = (this.x + data.offsetX) * Entity.scale;
         int y = (this.y + data.offsetY) * Entity.scale;
         ImageInfo2 info = Drawer.getImageInfo(data.frameIndex);
         // The image's box, measured from its top-left corner, must overlap the camera rectangle
         // of screenWidth by height.
         if (x + info.width >= Camera.getInstance().x && x <= Camera.getInstance().x + StatusReporterAlt.screenWidth && y + info.height >= Camera.getInstance().y && y <= Camera.getInstance().y + StatusReporterAlt.height) {
            if (info.colorKey != -1) {
               // layer is passed as the drawRegion transform argument.
               g.drawRegion(info.image, 0, 0, info.width, info.height, this.layer, x, y, 0);
            }
            return;
         }

      } else {
         RegionFrame region = Drawer.frames[data.frameIndex];
         // The test widens the object's box by the frame size, in unscaled units before
         // multiplying by Entity.scale, so a frame near an edge is still drawn.
         if ((this.x + data.offsetX + region.frameWidth) * Entity.scale >= Camera.getInstance().x && (this.x + data.offsetX - region.frameWidth) * Entity.scale <= Camera.getInstance().x + StatusReporterAlt.screenWidth && (this.y + region.frameHeight) * Entity.scale >= Camera.getInstance().y && (this.y + data.offsetY - region.frameHeight) * Entity.scale <= Camera.getInstance().y + StatusReporterAlt.height) {
            int x = (this.x + data.offsetX) * Entity.scale;
            int y = (this.y + data.offsetY) * Entity.scale;
            // The source rectangle is stored unscaled and multiplied by UiConstants.scale, while
            // the destination uses Entity.scale.
            g.drawRegion(Drawer.getSheet((int)region.imageId).image, region.srcX * UiConstants.scale, region.srcY * UiConstants.scale, region.frameWidth * UiConstants.scale, region.frameHeight * UiConstants.scale, this.layer, x, y, 0);

         }
      }
   }

   public final void update() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("so");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
