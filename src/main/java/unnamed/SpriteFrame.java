/*
 * A rectangle on one of GraphicsUtil's sheets, stored in unscaled units. drawFrame multiplies the
 * source rectangle by GameView.scale and draws it untransformed at the given point and anchor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteFrame {
  public short id;
  public short imageId;
  //[cho vào g.drawRegion]
  public short srcX;
  //[cho vào g.drawRegion]
  public short srcY;
  //[cho vào g.drawRegion]
  public short frameWidth;
  //[cho vào g.drawRegion]
  public short frameHeight;

  static {
    MultiME.classLoaded("gj");
  }

  public SpriteFrame() {
  }
  //cho vào g.drawRegion
  public final void drawFrame(Graphics g, int destX, int destY, int anchor) {
    g.drawRegion(GraphicsUtil.getSheet(this.imageId).image, 
      this.srcX * GameView.scale, this.srcY * GameView.scale, 
      this.frameWidth * GameView.scale, 
      this.frameHeight * GameView.scale, 0, destX, destY, anchor);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
