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
	/** The entry of a list screen that the cursor is on. */
	public int selectedIndex;
	/** Set while the screen shows; the list cursor is drawn without a pointer or while it is clear. */
	public boolean active;

	/** A list screen starts at the top of its list. */
	public static void reset() {
		ListScroller.scrollY = 0;
	}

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

	/** Puts the cursor on the list's entry and scrolls it into view; confirm is a second choice of it. */
	public void moveSelection(int index, boolean confirm) {
		this.selectedIndex = index;
		GameCore.scroller.scrollTo(index);
	}

	/**
	 * A list screen's input, columns entries a row, count in all: the arrows move the cursor, FIRE
	 * chooses its entry, a tap above the soft keys puts the cursor on the entry under it (a second
	 * tap chooses it); then the soft keys.
	 */
	protected void handleListInput(int columns, int count) {
		int index = -1;
		boolean confirm = false;
		if (GameCore.isKeyPressed(2)) {
			index = this.selectedIndex - columns;
		} else if (GameCore.isKeyPressed(8)) {
			index = this.selectedIndex + columns;
		} else if (GameCore.isKeyPressed(4)) {
			index = this.selectedIndex - 1;
		} else if (GameCore.isKeyPressed(6)) {
			index = this.selectedIndex + 1;
		} else if (GameCore.isKeyPressed(5)) {
			index = this.selectedIndex;
			confirm = true;
		} else if (GameCore.pointerPressed && GameCore.pointerY < GameCore.height - GameCore.bottomMargin) {
			GameCore.pointerPressed = false;
			index = GameCore.scroller.indexAt(GameCore.pointerX, GameCore.pointerY);
			confirm = true;
		}
		if (index >= 0 && index < count) {
			this.moveSelection(index, confirm);
		}
		GameCore.handleSoftKeys(this.activeMenu, this.pendingMenu, this.menu);
	}

	/** The choice of an entry made with this screen as its data. */
	public void onDialogChoice(int value) {
	}
}
