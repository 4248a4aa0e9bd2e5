/*
 * Menu cell for one product. It draws the product's sprite centred in the cell. When selected at
 * its own index, it shows the product text and count.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ProductSlotEntry extends MenuItem {
	private final ItemEntry3 product;
	private final int index;

	static {
		MultiME.classLoaded("dc");
	}

	ProductSlotEntry(String name, int layer, ItemEntry3 product,
			int index) {
		super(name, 12, layer);
		this.product = product;
		this.index = index;
	}

	@Override
	public final void select() {
		// Unlike the item cells, index is compared with selectedIndex directly, with no
		// preceding-entry offset and no check that the message box is visible.
		if (this.index == MessageBox.selectedIndex) {
			MessageBox.clear();
			MessageBox.addLine(this.product.text);
			MessageBox.addLine(Strings.amountLabel + this.product.count);
		}
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		Drawing
				.getSprite(this.product.id).drawItems(
						gfx, 7, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2,
						3);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dc");
	}

	public static void staticSuperCleaningRoutine() {}
}
