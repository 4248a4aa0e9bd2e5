/*
 * Draws one part of a composite item, chosen by an index into parallel arrays of ids and offsets.
 * spriteType decides whether each id names a whole image or a SpriteFrame cut from a sheet.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ItemDrawer extends Item {
  public short[] itemIds;
  //Hệ số vẽ(vị trí này * hs)
  public byte[] offsetsX;
  //Hệ số vẽ (vị trí này * hs)
  public byte[] offsetsY;
  public byte dirX;
  public byte dirY;

  static {
    MultiME.classLoaded("gm");
  }

  public ItemDrawer() {
  }

  public final void drawItems(Graphics g, int index, int x, int y, int anchor) {
      // spriteType -1 draws nothing. From 2000 upward each id is looked up as an ImageInfo; below
      // that it indexes GraphicsUtil.frames.
      if (super.spriteType != -1) {
          if (super.spriteType >= 2000) {
              ImageInfo image = GraphicsUtil.getImageInfo(this.itemIds[index]);
              if (image.transparentColor != -1) {
                  // With the flip transform the offset is mirrored: x + o*s - (2*o*s + w) = x -
                  // o*s - w. For example, x 100, offset 5, scale 2 and width 20 give 110 unflipped
                  // and 70 flipped. The anchor parameter goes in as the drawRegion transform, with
                  // drawRegion's anchor fixed at 0.
                  g.drawRegion(image.image, 0, 0, image.width, image.height, 
                    anchor, x + this.offsetsX[index] * GameView.scale - 
                    (anchor == Alignment.flipTransform ? (this.offsetsX[index] * 
                    GameView.scale << 1) + image.width : 0), 
                    y + this.offsetsY[index] * GameView.scale, 0);
              }
          } else {
              SpriteFrame spriteFrame = GraphicsUtil.frames[this.itemIds[index]];
              // Same mirroring as above, except the frame width is multiplied by GameView.scale
              // because SpriteFrame sizes are unscaled.
              GraphicsUtil.drawSprite(g, spriteFrame.imageId, spriteFrame.srcX, 
                spriteFrame.srcY, spriteFrame.frameWidth, spriteFrame.frameHeight, 
                x + this.offsetsX[index] * GameView.scale - 
                (anchor == Alignment.flipTransform ? (this.offsetsX[index] * 
                GameView.scale << 1) + spriteFrame.frameWidth * GameView.scale : 0), 
                y + this.offsetsY[index] * GameView.scale, anchor);
          }
      }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
