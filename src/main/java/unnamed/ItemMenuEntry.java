/*
 * Menu cell for one item type and its product entry. It draws the icon centred in the cell. When
 * selected, it fills the message box with the name, amount, total price and help text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

final class ItemMenuEntry extends MenuItem {
	private final ItemType item;
	private final int slot;
	private final ItemEntry3 product;

	static {
		MultiME.classLoaded("cs");
	}

	ItemMenuEntry(String name, int layer, ItemType item, int slot, ItemEntry3 product) {
		super(name, 11, layer);
		this.item = item;
		this.slot = slot;
		this.product = product;
	}

	@Override
	public final void select() {
		// Slot numbers start after the entries listed ahead of this group
		if (MessageBox.visible && this.slot == MessageBox.selectedIndex - GameState.precedingItems.size()) {
			MessageBox.clear();
			MessageBox.addLine(this.item.name);
			MessageBox.addLine(Strings.amountLabel + this.product.count);
			// Premium price wins when both are set. The total is amount times unit price, so 3
			// items at 50 gives 150. No price line appears when both prices are zero or less.
			if (this.item.premiumPrice > 0) {
				MessageBox.addLine(Strings.priceLabel + GameCore.formatMoney(this.product.count * this.item.premiumPrice) + Strings.currencySuffix + "(Tài khoản chính)");
			} else if (this.item.price > 0) {
				MessageBox.addLine(Strings.priceLabel + GameCore.formatMoney(this.product.count * this.item.price) + Strings.currencySuffix);
			}
			MessageBox.addLine(HelpText.getText());
		}
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		this.item.draw(gfx, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cs");
	}

	public static void staticSuperCleaningRoutine() {}
}
