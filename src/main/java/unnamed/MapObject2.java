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
      this.posX = x;
      this.posY = y;
      this.frame = (short)frame;
      this.spriteId = spriteId;
   }

   public final void draw(Graphics g) {
      SpriteData data;
      if (this.isItem) {
         data = World.getItemSprite(this.spriteId);
      } else {
         data = Drawer.getSpriteData(this.spriteId);
      }

      if (this.isItem || World.mapId == 68 || World.mapId == 69 || World.mapId == 70) {
         int x = (this.posX + data.offsetX) * Viewport.zoom;
         int y = (this.posY + data.offsetY) * Viewport.zoom;
         ImageInfo2 info = Drawer.getImageInfo(data.frameIndex);
         if (x + info.width >= Camera.getInstance().x && x <= Camera.getInstance().x + StatusReporterAlt.screenWidth && y + info.height >= Camera.getInstance().y && y <= Camera.getInstance().y + StatusReporterAlt.screenHeight) {
            if (info.colorKey != -1) {
               g.drawRegion(info.image, 0, 0, info.width, info.height, this.layer, x, y, 0);
            }
            return;
         }

      } else {
         RegionFrame region = Drawer.frames[data.frameIndex];
         if ((this.posX + data.offsetX + region.frameWidth) * Viewport.zoom >= Camera.getInstance().x && (this.posX + data.offsetX - region.frameWidth) * Viewport.zoom <= Camera.getInstance().x + StatusReporterAlt.screenWidth && (this.posY + region.frameHeight) * Viewport.zoom >= Camera.getInstance().y && (this.posY + data.offsetY - region.frameHeight) * Viewport.zoom <= Camera.getInstance().y + StatusReporterAlt.screenHeight) {
            int x = (this.posX + data.offsetX) * Viewport.zoom;
            int y = (this.posY + data.offsetY) * Viewport.zoom;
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
