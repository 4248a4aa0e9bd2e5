/*
 * Menu entry whose icon is frame 0 of the shared tab icon strip; StoreTabEntry draws frame 1 the
 * same way.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class FirstTabEntry extends MenuItem {
	static {
		MultiME.classLoaded("di");
	}

	FirstTabEntry(String name) {
		super(name, 1);
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		GameState.tabIcons.drawFrameClipped(0, x, y, 0, 3, gfx);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("di");
	}

	public static void staticSuperCleaningRoutine() {}
}
