/*
 * Menu row that pairs a title with an action and draws one fixed sprite-sheet frame for every
 * instance instead of per-item art.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SimpleMenuItem extends MenuItem {

	static {
		MultiME.classLoaded("j");
	}

	SimpleMenuItem(String title, Action action) {
		super(title, action);
	}

	/**
	 * Always draws frame 1 of Config.spriteSheet at the row origin.
	 */
	public final void paint(Graphics g, int x, int y) {
		Config.spriteSheet.drawFrameClipped(1, x, y, 0, 3, g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {}
}
