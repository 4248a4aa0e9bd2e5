/*
 * Menu item that runs its given action when invoked but hands drawing to the held item info at the
 * same point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ViewMenuItem extends MenuItem3 {
	static {
		MultiME.classLoaded("qa");
	}

	private final ItemInfo view;

	ViewMenuItem(String label, Action2 action, ItemInfo view) {
		super(label, action);
		this.view = view;
	}

	public final void draw(Graphics g, int x, int y) {
		this.view.draw(g, x, y);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
