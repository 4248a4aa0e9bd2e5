/*
 * Menu item of kind 7 with a parameter that draws, instead of its label, the sprite Monsters
 * returns for the held record's id, centered on the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ListEntryItem extends MenuItem3 {
	static {
		MultiME.classLoaded("py");
	}

	private final EntityRecord item;

	ListEntryItem(String label, int param, EntityRecord item) {
		super(label, 7, param);
		this.item = item;
	}

	public final void draw(Graphics g, int x, int y) {
		Monsters.getSprite(this.item.id).paintExtra(g, 7, x, y, 3);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("py");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
