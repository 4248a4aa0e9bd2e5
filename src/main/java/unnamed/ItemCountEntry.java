/*
 * Menu cell for one entry of GameState.products, which the constructor looks up by index. It draws
 * the item type's icon centred in a cell. When it is selected while the message box shows it, it
 * lists the name and the amount still available.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemCountEntry extends MenuItem {
	private final int index;
	private ItemEntry3 product;

	static {
		MultiME.classLoaded("cw");
	}

	ItemCountEntry(String name, int layer, int index) {
		super(name, 13, layer);
		this.index = index;
		this.product = (ItemEntry3) GameState.products
				.elementAt(index);
	}

	@Override
	public final void select() {
		// selectedIndex counts the precedingProducts entries first, so subtracting their count
		// gives this entry's index; with 3 preceding entries and selectedIndex 5, index 2 matches.
		if (MessageBox.visible && this.index == MessageBox.selectedIndex - GameState.precedingProducts().size()) {
			MessageBox.clear();
			MessageBox.addLine(
					GameState.getItemType(this.product.id).name);
			ItemType itemtype = GameState.getItemType(this.product.id);
			// A count of 10 with 3 entries in the matching reserved list shows 7.
			int i = this.product.count;
			// Items of these categories already placed are not counted as available
			if (itemtype.category == 4) {
				i -= GameState.reservedLists[1].size();
			} else if (itemtype.category == 1) {
				i -= GameState.reservedLists[0].size();
			}
			MessageBox.addLine(Strings.amountLabel + i);
		}
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		GameState.getItemType(
				this.product.id).draw(gfx, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cw");
	}

	public static void staticSuperCleaningRoutine() {}
}
