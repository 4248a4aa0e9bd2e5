package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

/**
 * Menu entry of kind 9 for an ItemType. Details show when its slot equals the selected slot
 * directly, with no template offset.
 */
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
            MessageBox.addLine(this.unit.name);
            // The price range runs from price to premiumPrice.
            MessageBox.addLine(Strings.priceLabel
                + GameCore.formatRange(this.unit.price, this.unit.premiumPrice, false));
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
