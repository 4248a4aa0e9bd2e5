/*
 * A placed map object drawn either as a sprite frame or as a whole image, skipped when it lies off
 * the camera's screen rectangle. Positions are in tile units and become pixels when multiplied by
 * Actor.unitSize. alpha is passed to drawRegion as its transform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import multime.MultiME;

public final class MapObject extends MapEntity {
  public short size;
  public short frame;
  public byte alpha;
  public boolean visible = false;

  static {
    MultiME.classLoaded("gg");
  }

  public MapObject() {
    super((byte) 0);
  }

  public MapObject(int tileId, int x, int y, int size, short frame) {
    super((byte) 0);
    // tileId is narrowed to a byte, so values outside -128..127 wrap.
    this.tileId = (byte) tileId;
    this.x = x;
    this.y = y;
    this.size = (short) size;
    this.frame = frame;
  }

  public final void update() {

  }

  public final void render(Graphics g) {
    TileInfo info;
    // visible picks the item table and otherwise the tile table. Visible objects, and all objects
    // while Config.kind is 68, 69 or 70, take the whole-image path below.
    if (this.visible) {
      info = Config.getItemInfo(this.frame);
    } else {
      info = GraphicsUtil.getTileInfo(this.frame);
    }
    if ((!this.visible) &&
      (Config.kind != 68) && (Config.kind != 69) && (Config.kind != 70)) {
      SpriteFrame sf = GraphicsUtil.frames[info.spriteId];
      // Culling keeps the frame only if it overlaps the screen spanned by the camera origin plus
      // GameCore width and height. The tests are padded by the frame's size.
      if (
        (((this.x + info.offsetX + sf.frameWidth) * Actor.unitSize >= 
        Camera2.getInstance().x) && 
        ((this.x + info.offsetX - sf.frameWidth) * Actor.unitSize <= 
        Camera2.getInstance().x + GameCore.width)) && (
        ((this.y + sf.frameHeight) * Actor.unitSize >= 
        Camera2.getInstance().y) && 
        ((this.y + info.offsetY - sf.frameHeight) * Actor.unitSize <= 
        Camera2.getInstance().y + GameCore.height)))
      {
        // The frame's source rectangle is multiplied by GameView.scale to address the sheet, while
        // the destination uses unitSize.
        g.drawRegion(GraphicsUtil.getSheet(sf.imageId).image, 
          sf.srcX * GameView.scale, sf.srcY * GameView.scale, 
          sf.frameWidth * GameView.scale, 
          sf.frameHeight * GameView.scale, 
          this.alpha, 
          (this.x + info.offsetX) * Actor.unitSize, 
          (this.y + info.offsetY) * Actor.unitSize, 0);
      }
    } else {
      short id = info.spriteId;
      int x = (this.x + info.offsetX) * Actor.unitSize;
      int y = (this.y + info.offsetY) * Actor.unitSize;
      ImageInfo ii = GraphicsUtil.getImageInfo(id);
      if (
        ((x + ii.width >= Camera2.getInstance().x) && (x <= Camera2.getInstance().x + GameCore.width)) && ((y + ii.height >= Camera2.getInstance().y) && (y <= Camera2.getInstance().y + GameCore.height))) {
        // An ImageInfo still marked -1 has no image, so nothing is drawn.
        if (ii.transparentColor != -1) {
          g.drawRegion(ii.image, 0, 0, ii.width, ii.height, 
            this.alpha, x, y, 0);
        }
      }
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gg");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
