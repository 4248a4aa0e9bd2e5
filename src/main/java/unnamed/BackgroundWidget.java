package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Widget that renders the backdrop sprite.
 */
final class BackgroundWidget extends MenuItem {
	static {
		MultiME.classLoaded("lb");
	}

	BackgroundWidget(String label, Action action) {
		super(label, action);
	}

	/**
	 * Renders the backdrop sprite at the given position.
	 */
	public final void paint(Graphics g, int x, int y) {
		// Draws frame 0 of the shared backdrop. The label and action are used only by MenuItem.
		GameState.backdrop.drawFrameClipped(0, x, y, 0, 3, g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lb");
	}

	public static void staticSuperCleaningRoutine() {}
}
