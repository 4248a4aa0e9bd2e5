/*
 * Menu entry bound to an action that draws its item type's icon at the given point, without the
 * half-cell centring the other item cells apply.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemDisplayEntry extends MenuItem {
	private final ItemType item;

	static {
		MultiME.classLoaded("dm");
	}

	ItemDisplayEntry(String name, Action act, ItemType item) {
		super(name, act);
		this.item = item;
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		this.item.draw(gfx, x, y);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dm");
	}

	public static void staticSuperCleaningRoutine() {}
}
