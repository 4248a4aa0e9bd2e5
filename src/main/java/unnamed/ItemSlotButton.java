/*
 * Grid cell for an item offered with a price, created with kind 9 for MenuItem3. It draws the item
 * centred in a Screen3 cell. When the cell is selected, it shows the item's name and a price line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemSlotButton extends MenuItem3 {
    private final ItemInfo item;
    private final int position;

    static {
        MultiME.classLoaded("or");
    }

    ItemSlotButton(String name, int param, ItemInfo item, int position) {
        super(name, 9, param);
        this.item = item;
        this.position = position;
    }

    public final void draw(Graphics g, int x, int y) {
        this.item.draw(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2);
    }

    public final void onSelect() {
        // The position is compared directly with selectedIndex. There is no extraItems offset and
        // no selectionActive check, unlike the account-slot cell.
        if (this.position == Screen3.selectedIndex) {
            Screen3.clearInfo();
            Screen3.addLine(this.item.name);
            // The price in coins and the price on the main account, each where above 0.
            Screen3.addLine(Strings.priceLabel + (this.item.price > 0 ? main.StatusReporterAlt.formatMoney(this.item.price) + Strings.currencyUnit : "")
                + (this.item.accountPrice > 0 ? main.StatusReporterAlt.formatMoney(this.item.accountPrice) + Strings.currencyUnit + "(T\u00e0i kho\u1ea3n ch\u00ednh)" : ""));
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("or");
    }

    public static void staticSuperCleaningRoutine() {}
}
