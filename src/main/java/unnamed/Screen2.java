package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's full-screen base: three soft keys (menu on the right, activeMenu on the left,
 * pendingMenu in the middle), a per-frame update, input and paint, and the soft-key handler.
 */
public abstract class Screen2 {
	public static int headerHeight;
	public static int borderWidth;
	/** Hints still to show: above 0, entering the world map opens the hint panel. Nothing sets it yet. */
	public static int hintCount;
	public MenuItem menu;
	public MenuItem activeMenu;
	public MenuItem pendingMenu;

	/** Makes this the current screen. */
	public void onEnter() {
		GameCore.currentScreen = this;
	}

	/** When the screen is left: nothing here (PlayScreen resets its board); no screen switch calls it yet. */
	public void onLeave() {
	}

	public void update() {
	}

	/** The soft keys, by key or by a tap on their label. */
	public void updateInput() {
		GameCore.handleSoftKeys(this.activeMenu, this.pendingMenu, this.menu);
	}

	/** Draws the soft-key bar; subclasses draw their content first. */
	public void paint(Graphics g) {
		GameCore.drawSoftKeys(g, this.activeMenu, this.pendingMenu, this.menu);
	}

	/** Paints the whole screen, as when it lies under another one. */
	public void render(Graphics g) {
		paint(g);
	}

	/** Soft keys and popup entries without an action end here with their value and param. */
	public abstract void handleEvent(int value, int param);

	/** The choice of an entry made with this screen as its data. */
	public void onDialogChoice(int value) {
	}
}
