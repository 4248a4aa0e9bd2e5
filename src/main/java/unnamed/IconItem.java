/*
 * A Widget that shows a cached icon centred on a point, plus a static helper that lays a list of
 * items out in square cells through the game's layout engine.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import multime.MultiME;

public final class IconItem extends Widget {
  private Image icon;

  static {
    MultiME.classLoaded("gr");
  }

  public IconItem(String iconFile, String shortcut, Action action) {
    super(shortcut, action, null);
    icon = ImageCache.loadImage(iconFile);
  }

  public final void drawIcon(Graphics g, int x, int y) {
    // Anchor 3 is HCENTER|VCENTER, so (x, y) is the icon's centre; transform 0 draws it unrotated.
    g.drawRegion(this.icon, 0, 0, this.icon.getWidth(), this.icon.getHeight(), 
      0, x, y, 3);
  }

  public static void layoutItems(Vector items) {
    // Example: iconSize 24 at scale 2 gives a 48-pixel cell, and large icons add a third, making
    // 64.
    int cellSize = Config.iconSize * GameView.scale;
    if (GameCore.largeIcons) {
      cellSize += cellSize / 3;
    }
    GameCore.layoutEngine.layout(items, GameCore.iconGap, cellSize, cellSize);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gr");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
