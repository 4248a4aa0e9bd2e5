/*
 * A menu item that runs an Action2 rather than a command kind. Its icon is row spriteIndex of the
 * shared tile sheet, drawn through drawFrameRow; ActionGrid.createActionItem builds it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class TileActionItem extends MenuItem3 {
  private final int spriteIndex;

  static {
    MultiME.classLoaded("mj");
  }

  TileActionItem(String label, Action2 action, int spriteIndex) {
    super(label, action);
    this.spriteIndex = spriteIndex;
  }

  public final void draw(Graphics g, int x, int y) {
    ResourceLoader.tiles.drawFrameRow(spriteIndex, x, y, 0, 3, g);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mj");
  }

  public static void staticSuperCleaningRoutine() {}
}
