/*
 * Grid cell that paints its ObjectInfo's icon centred in a MessageBox cell. When selected, it
 * fills the MessageBox with the name and level, a price range from stats[0] and stats[1], the
 * description and the help text. The slot is compared with selectedIndex minus the template count,
 * so these cells are indexed after the template cells.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

/**
 * Menu entry of kind 8 for an ObjectInfo. Its details appear only when it is the selected cell.
 */
final class ItemEntry extends MenuItem {

    private final ObjectInfo entry;
    private final int slot;

    static {
        MultiME.classLoaded("cf");
    }

    ItemEntry(String label, int id, ObjectInfo entry, int slot) {
        super(label, 8, id);
        this.entry = entry;
        this.slot = slot;
    }

    public final void paint(Graphics g, int x, int y) {
        // The centre is the cell origin plus half of MessageBox.cellSize on each axis.
        GraphicsUtil.drawIcon(g, this.entry.iconId, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
    }

    public final void select() {
        if (this.slot == MessageBox.selectedIndex - Drawing.templates.length) {
            MessageBox.clear();
            MessageBox.addLine(this.entry.displayName + "(" + this.entry.level + Strings.levelLabel + ")");
            MessageBox.addLine(Strings.priceLabel + GameCore.formatRange(this.entry.stats[0], this.entry.stats[1], false));
            MessageBox.addLine(this.entry.description);
            MessageBox.addLine(HelpText.getText());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
