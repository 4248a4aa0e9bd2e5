/*
 * Menu entry of kind 9 for an item type. paint asks the ItemType to draw itself centred in a
 * MessageBox cell. select rewrites the box with the type name and its prices when this entry's
 * slot matches the selected index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

final class UnitEntry extends MenuItem {

    private final ItemType unit;
    private final int slot;

    static {
        MultiME.classLoaded("cn");
    }

    UnitEntry(String label, int id, ItemType unit, int slot) {
        super(label, 9, id);
        this.unit = unit;
        this.slot = slot;
    }

    public final void paint(Graphics g, int x, int y) {
        this.unit.draw(g, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2);
    }

    public final void select() {
        if (this.slot == MessageBox.selectedIndex) {
            MessageBox.clear();
            // A type with neither price above 0 shows the price label alone.
            MessageBox.addLine(this.unit.name);
            // The price in coins and the price on the main account, each where above 0.
            MessageBox.addLine(Strings.priceLabel
                + (this.unit.price > 0 ? GameCore.formatMoney(this.unit.price) + Strings.currencySuffix : "")
                + (this.unit.premiumPrice > 0 ? GameCore.formatMoney(this.unit.premiumPrice) + Strings.currencySuffix + "(Tài khoản chính)" : ""));
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
