/*
 * Menu entry for one product whose icon is drawn with drawItems from the sprite Drawing.getSprite
 * returns for the product id, at the given point and without cell centring.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ProductIconEntry extends MenuItem {
	private final ItemEntry3 product;

	static {
		MultiME.classLoaded("cz");
	}

	ProductIconEntry(String name, int layer, ItemEntry3 product) {
		super(name, 5, layer);
		this.product = product;
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		Drawing.getSprite(this.product.id).drawItems(
				gfx, 7, x, y, 3);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cz");
	}

	public static void staticSuperCleaningRoutine() {}
}
