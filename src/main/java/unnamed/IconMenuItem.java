/*
 * Menu row drawn as a single Config.spriteSheet frame chosen at construction, placed one unit
 * right and one unit down from the row origin; the title and value pass to MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconMenuItem extends MenuItem {

	private final int frameIndex;

	static {
		MultiME.classLoaded("ix");
	}

	IconMenuItem(String title, int value, int frame) {
		super(title, 17, value);
		frameIndex = frame;
	}

	public final void paint(Graphics g, int x, int y) {
		Config.spriteSheet.drawFrameClipped(frameIndex, x + 1, y + 1, 0, 3, g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
