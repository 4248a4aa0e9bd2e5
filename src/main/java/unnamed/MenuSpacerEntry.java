/*
 * Menu entry that draws the fixed Drawing icon 65 at the given point instead of an item picture.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class MenuSpacerEntry extends MenuItem {
	static {
		MultiME.classLoaded("d");
	}

	MenuSpacerEntry(String name) {
		super(name, 11);
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		Drawing.drawIcon(gfx, 65, x, y, 3);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("d");
	}

	public static void staticSuperCleaningRoutine() {}
}
