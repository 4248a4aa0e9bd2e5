package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's full-screen base: three soft keys (leftMenu, centerMenu, rightMenu), a per-frame
 * update, input and paint, and the soft-key handler.
 */
public abstract class BaseScreen {
	public static int titleBarHeight;
	public static int margin;
	/** Hints still to show: above 0, entering the world map opens the hint panel. Nothing sets it yet. */
	public static int hintCount;
	public MenuItem3 leftMenu;
	public MenuItem3 centerMenu;
	public MenuItem3 rightMenu;
	/** The entry of a list screen that the cursor is on. */
	public int selectedIndex;
	/** Set while the screen shows; the list cursor is drawn without a pointer or while it is clear. */
	public boolean active;

	/** A list screen starts at the top of its list. */
	public static void reset() {
		ScrollState.scrollY = 0;
	}

	/** Makes this the current screen. */
	public void activate() {
		StatusReporterAlt.activeScreen = this;
	}

	/**
	 * When the screen is left (Screen2.onLeave): nothing here (PlayScreen2 resets its board); no
	 * screen switch calls it yet.
	 */
	public void deactivate() {
	}

	public void update() {
	}

	/** The soft keys, by key or by a tap on their label. */
	public void handleInput() {
		StatusReporterAlt.handleSoftKeys(this.leftMenu, this.centerMenu, this.rightMenu);
	}

	/** Draws the soft-key bar; subclasses draw their content first. */
	public void drawContents(Graphics g) {
		StatusReporterAlt.drawSoftKeys(g, this.leftMenu, this.centerMenu, this.rightMenu);
	}

	/** Paints the whole screen, as when it lies under another one. */
	public void drawBackground(Graphics g) {
		drawContents(g);
	}

	/** Soft keys and popup entries without an action end here with their kind and param. */
	public abstract void onCommand(int kind, int param);

	/** Puts the cursor on the list's entry and scrolls it into view; confirm is a second choice of it. */
	public void moveSelection(int index, boolean confirm) {
		this.selectedIndex = index;
		StatusReporterAlt.scroller.scrollTo(index);
	}

	/**
	 * A list screen's input, columns entries a row, count in all: the arrows move the cursor, FIRE
	 * chooses its entry, a tap above the soft keys puts the cursor on the entry under it (a second
	 * tap chooses it); then the soft keys.
	 */
	protected void handleListInput(int columns, int count) {
		int index = -1;
		boolean confirm = false;
		if (StatusReporterAlt.isKeyPressed(2)) {
			index = this.selectedIndex - columns;
		} else if (StatusReporterAlt.isKeyPressed(8)) {
			index = this.selectedIndex + columns;
		} else if (StatusReporterAlt.isKeyPressed(4)) {
			index = this.selectedIndex - 1;
		} else if (StatusReporterAlt.isKeyPressed(6)) {
			index = this.selectedIndex + 1;
		} else if (StatusReporterAlt.isKeyPressed(5)) {
			index = this.selectedIndex;
			confirm = true;
		} else if (StatusReporterAlt.tapped && StatusReporterAlt.pointerY < StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight) {
			StatusReporterAlt.tapped = false;
			index = StatusReporterAlt.scroller.indexAt(StatusReporterAlt.pointerX, StatusReporterAlt.pointerY);
			confirm = true;
		}
		if (index >= 0 && index < count) {
			this.moveSelection(index, confirm);
		}
		StatusReporterAlt.handleSoftKeys(this.leftMenu, this.centerMenu, this.rightMenu);
	}

	/** Shows the soft keys again after they changed; the bar draws them from the fields. */
	public void refresh() {
	}

	/** The choice of an entry made with this screen as its sprite. */
	public void execute(int kind) {
	}
}
