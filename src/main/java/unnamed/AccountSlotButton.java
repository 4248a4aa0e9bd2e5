/*
 * Grid cell for a held item that the main account counts, created with kind 11 for MenuItem3. It
 * draws the item's icon centred in a Screen3 cell. When the cell is the current selection, it
 * fills the Screen3 info panel with the item's name, quantity, total value and a status line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class AccountSlotButton extends MenuItem3 {
    private final ItemInfo item;
    private final int position;
    private final EntityRecord record;

    static {
        MultiME.classLoaded("ow");
    }

    AccountSlotButton(String name, int param, ItemInfo item, int position, EntityRecord record) {
        super(name, 11, param);
        this.item = item;
        this.position = position;
        this.record = record;
    }

    public final void draw(Graphics g, int x, int y) {
        this.item.draw(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2);
    }

    public final void onSelect() {
        // The grid index is offset by the size of GameData.extraItems, so position counts from
        // after those entries. Nothing is shown unless a selection is active.
        if (Screen3.selectionActive && this.position == Screen3.selectedIndex - GameData.extraItems.size()) {
            Screen3.clearInfo();
            Screen3.addLine(this.item.name);
            Screen3.addLine(Strings.quantityLabel + this.record.count);
            // The main-account price takes precedence over the coin price. For example, count 3 at
            // accountPrice 50 shows 150 with the main-account suffix. If neither price is above 0,
            // no value line is added.
            if (this.item.accountPrice > 0) {
                Screen3.addLine(Strings.valueLabel + main.StatusReporterAlt.formatMoney(this.record.count * this.item.accountPrice) + Strings.currencyUnit + "(T\u00e0i kho\u1ea3n ch\u00ednh)");
            } else if (this.item.price > 0) {
                Screen3.addLine(Strings.valueLabel + main.StatusReporterAlt.formatMoney(this.record.count * this.item.price) + Strings.currencyUnit);
            }
            Screen3.addLine(GameLogic.statusLine());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {}
}
