/*
 * A menu item with a command kind whose icon is one frame of the shared tile sheet, picked by a
 * single index; ActionGrid.createSpriteItem builds it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class TileMenuItem extends MenuItem3 {
  private final int frameIndex;

  static {
    MultiME.classLoaded("ml");
  }

  TileMenuItem(String label, int kind, int frameIndex) {
    super(label, kind);
    this.frameIndex = frameIndex;
  }

  public final void draw(Graphics g, int x, int y) {
    TileSheet tiles = ResourceLoader.tiles;
    // The quotient, named row, picks the horizontal source offset and the remainder the vertical
    // one: with frameCount 8, index 21 gives row 2 and frame 5, drawn centered on (x, y) by anchor
    // 3.
    int row = frameIndex / ResourceLoader.tiles.frameCount;
    int frame = frameIndex % ResourceLoader.tiles.frameCount;
    // A row outside the sheet is not drawn.
    if (row >= 0 && row < tiles.sheet.getWidth() / tiles.frameWidth) {
      g.drawRegion(tiles.sheet, row * tiles.frameWidth, frame * tiles.frameHeight, tiles.frameWidth, tiles.frameHeight, 0, x, y, 3);
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ml");
  }

  public static void staticSuperCleaningRoutine() {}
}
