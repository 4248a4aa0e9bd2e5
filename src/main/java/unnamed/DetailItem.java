/*
 * A grid entry that paints a sprite in its cell and, when it is the selected entry, fills the info
 * panel with that sprite's details. onSelect clears Screen3's info lines, makes the sprite
 * GameLogic's current item, then adds four lines: kind prefix with name, points, value, and the
 * player's base flat bonus.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class DetailItem extends MenuItem3
{
    private final DrawableSprite item;
    private final byte index;

    DetailItem(final String name, final Action2 action, final DrawableSprite item, final byte index) {
        super(name, action);
        this.item = item;
        this.index = index;
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        // Half the cell size is added on both axes, so paint receives the cell's centre.
        this.item.paint(graphics,
            x + Screen3.cellSize / 2,
            y + Screen3.cellSize / 2,
            3);
    }

    public final void onSelect() {
        // Each entry compares its own index with the shared selection, so only the selected entry
        // writes to the info panel.
        if (this.index == Screen3.selectedIndex) {
            Screen3.clearInfo();
            GameLogic.setCurrentItem(this.item);
            // offsetX picks the kind prefix; any value other than 20, 10, 40 or 50 leaves it empty
            // and the line shows the bare name.
            String kindLabel = "";
            if (this.item.offsetX == 20) {
                kindLabel = Strings2.kindLabel20;
            }
            else if (this.item.offsetX == 10) {
                kindLabel = Strings2.kindLabel10;
            }
            else if (this.item.offsetX == 40) {
                kindLabel = Strings2.kindLabel40;
            }
            else if (this.item.offsetX == 50) {
                kindLabel = Strings2.kindLabel50;
            }
            Screen3.addLine(kindLabel + Drawer.getName(this.item));
            Screen3.addLine(main.StatusReporterAlt.describePoints(this.item.points[0], this.item.points[1], true));
            Screen3.addLine(Strings2.valueLabel + Drawer.getDescription(this.item));
            Screen3.addLine(Strings2.bonusLabels[0] + GameLogic.playerStats.baseFlat);
        }
    }

    static {
        MultiME.classLoaded("xp");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xp");
    }

    public static void staticSuperCleaningRoutine() {}
}
