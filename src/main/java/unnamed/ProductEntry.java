/*
 * Menu entry of kind 10 for a held item. paint draws the item centred in a MessageBox cell. select
 * rewrites the box with the item text, quantity, total value and help text, but only for the cell
 * whose slot equals the selected index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

final class ProductEntry extends MenuItem {

    private final ItemEntry3 item;
    private final int slot;

    static {
        MultiME.classLoaded("cp");
    }

    ProductEntry(String label, int id, ItemEntry3 item, int slot) {
        super(label, 10, id);
        this.item = item;
        this.slot = slot;
    }

    public final void paint(Graphics g, int x, int y) {
        // Ids below 50 draw from a sprite, and other ids draw the matching template's icon.
        if (this.item.id < 50) {
            Drawing.getSprite(this.item.id).drawItems(g, 7, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
        } else {
            GraphicsUtil.drawIcon(
                g, Drawing.getTemplate(this.item.id).iconId, x
                + MessageBox.cellSize / 2, y
                + MessageBox.cellSize / 2, 3
            );
        }
    }

    public final void select() {
        if (this.slot == MessageBox.selectedIndex) {
            MessageBox.clear();
            MessageBox.addLine(this.item.text);
            MessageBox.addLine(Strings.quantityLabel + this.item.count);
            // The total is values[0] times count; 150 each with 4 held gives 600 before
            // formatting.
            MessageBox.addLine(Strings.totalLabel + GameCore.formatMoney(this.item.values[0] * this.item.count) + Strings.currencySuffix);
            MessageBox.addLine(HelpText.getText());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
