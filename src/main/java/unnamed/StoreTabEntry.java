/*
 * Tab entry bound to an action; its icon is frame 1 of the shared tab icon strip, next to
 * FirstTabEntry's frame 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class StoreTabEntry extends MenuItem {
	static {
		MultiME.classLoaded("de");
	}

	StoreTabEntry(String name, Action act) {
		super(name, act);
	}

	@Override
	public final void paint(Graphics gfx, int x, int y) {
		GameState.tabIcons.drawFrameClipped(1, x, y, 0, 3, gfx);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("de");
	}

	public static void staticSuperCleaningRoutine() {}
}
