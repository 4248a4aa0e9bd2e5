package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's item screen (twin of copy A's MessageBox): tabs over a grid of entries, five to a row
 * and two rows high, with the info lines of the selected entry under it. Each tab has its entries
 * (setTab) and its commands (setTabs): the left soft key, or FIRE or a second tap on the selected
 * entry, runs them (one at once, more through a menu), unless the entry carries an action of its
 * own or a shop's kind (8 and up), which FIRE and the tap run instead; the right soft key goes
 * back to the screen it covers. The selection is on the tabs or in the grid (selectionActive); in
 * the grid, the entry it moves onto writes the info lines (onSelect: clearInfo, addLine). The grid
 * scrolls by ScrollState.scrollY.
 */
public final class Screen3 extends BaseScreen {
	private static final int COLUMNS = 5;
	private static Screen3 instance;
	/** Side of a grid cell. */
	public static int cellSize;
	/** Width of the grid and of the lines under it; entries draw from its left edge. */
	public static int screenWidth;
	/** Height from the top of the grid down to the soft keys. */
	public static int viewHeight;
	/** Rows of the grid on screen, and the height cut off the last of them (none). */
	public static int rows = 2;
	public static int bottomPad;
	/** The selected entry of the tab shown. */
	public static int selectedIndex;
	/** Whether the selection is in the grid, not on the tabs; entries write their lines only then. */
	public static boolean selectionActive;
	private static final Vector lines = new Vector();
	/** Set before the tabs are filled again: they keep the tab and entry shown. */
	public boolean needsRefresh;
	private String[] titles;
	private Vector[] commands;
	private Vector[] pages;
	private int tab;
	/** Top of the grid. */
	private final int top;

	public static Screen3 getInstance() {
		if (instance == null) {
			instance = new Screen3();
		}
		return instance;
	}

	private Screen3() {
		screenWidth = StatusReporterAlt.screenWidth - 2 * BaseScreen.margin;
		cellSize = screenWidth / COLUMNS;
		top = BaseScreen.titleBarHeight + UiConstants.titlePadding;
		viewHeight = StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight - top;
		super.leftMenu = new MenuItem3(Strings.select, 1);
	}

	public static void clearInfo() {
		lines.removeAllElements();
	}

	/** Adds an info line, wrapped to the width. */
	public static void addLine(String text) {
		Vector wrapped = StatusReporterAlt.font.wrap(text, screenWidth);
		for (int i = 0; i < wrapped.size(); i++) {
			lines.addElement(wrapped.elementAt(i));
		}
	}

	/**
	 * Fills the tabs with their titles and commands, and empty pages; back, where given, is the
	 * right soft key. Unless needsRefresh is set, the first entry of the first tab is selected.
	 */
	public void setTabs(String[] titles, Vector[] commands, MenuItem3 back) {
		this.titles = titles;
		this.commands = commands;
		this.pages = new Vector[titles.length];
		for (int i = 0; i < titles.length; i++) {
			pages[i] = new Vector();
		}
		super.rightMenu = back != null ? back : new MenuItem3(Strings.BACK, 0);
		if (!needsRefresh || tab >= titles.length) {
			tab = 0;
			selectedIndex = 0;
			ScrollState.scrollY = 0;
			selectionActive = true;
		}
		needsRefresh = false;
		clearInfo();
	}

	/** The entries of a tab (MenuItem3s drawn in the grid). */
	public void setTab(Vector entries, int tab) {
		pages[tab] = entries;
		if (tab == this.tab) {
			if (selectedIndex >= entries.size()) {
				selectedIndex = entries.size() > 0 ? entries.size() - 1 : 0;
			}
			refresh();
		}
	}

	/** Writes the info lines of the selected entry again, and scrolls it into the grid. */
	public void refresh() {
		clearInfo();
		int y = selectedIndex / COLUMNS * cellSize;
		if (y < ScrollState.scrollY) {
			ScrollState.scrollY = y;
		} else if (y + cellSize > ScrollState.scrollY + rows * cellSize) {
			ScrollState.scrollY = y + cellSize - rows * cellSize;
		}
		if (selectionActive && selectedIndex < pages[tab].size()) {
			((MenuItem3) pages[tab].elementAt(selectedIndex)).onSelect();
		}
	}

	/** Shows the screen over the current one, which back() shows again. */
	public void activate() {
		if (StatusReporterAlt.activeScreen != this) {
			ScreenStack.getInstance().push(StatusReporterAlt.activeScreen);
		}
		super.activate();
	}

	public void back() {
		ScreenStack.getInstance().back();
	}

	/** 0 (right soft key) goes back, 1 (left) runs the tab's commands (on a tab without any, chooses the entry as FIRE does), 2 to 7 are the carried item's options (GameLogic.itemOption), 8 to 15 the shop's entries (FarmShop2.choose); other kinds (a popup's back or no) do nothing here. */
	public void onCommand(int kind, int param) {
		if (kind == 0) {
			back();
		} else if (kind == 1 && commands[tab].size() == 0) {
			// A tab without commands (a page of items to act on or to pick, the help pages): as FIRE.
			choose();
		} else if (kind == 1) {
			runCommands();
		} else if (kind >= 2 && kind <= 7) {
			GameLogic.getInstance().itemOption(kind);
		} else if (kind >= 8 && kind <= 15 && GameData.getInstance().screen == 8) {
			FarmShop2.choose(kind, param);
		}
	}

	/** The selected entry's own action or its kind from 8 (the shop's), or else the tab's commands. */
	private void choose() {
		MenuItem3 entry = selectedIndex < pages[tab].size() ? (MenuItem3) pages[tab].elementAt(selectedIndex) : null;
		if (entry != null && (entry.action != null || entry.kind >= 8)) {
			entry.invoke();
		} else {
			runCommands();
		}
	}

	private void runCommands() {
		Vector list = commands[tab];
		if (list.size() == 0) {
			return;
		}
		if (list.size() == 1) {
			((MenuItem3) list.elementAt(0)).invoke();
		} else {
			StatusReporterAlt.showMenu(titles[tab], list);
		}
	}

	public void showTab(int index) {
		if (index >= 0 && index < titles.length && index != tab) {
			tab = index;
			selectedIndex = 0;
			ScrollState.scrollY = 0;
			refresh();
		}
	}

	private void select(int index) {
		if (index >= 0 && index < pages[tab].size()) {
			selectionActive = true;
			selectedIndex = index;
			refresh();
		}
	}

	/**
	 * On the tabs LEFT and RIGHT change the tab, DOWN or FIRE go into the grid; in the grid the
	 * keys move the selection, UP from the first row goes back to the tabs. A tap picks a tab or an
	 * entry.
	 */
	public void handleInput() {
		if (!selectionActive) {
			if (StatusReporterAlt.isKeyPressed(4)) {
				showTab(tab - 1);
			} else if (StatusReporterAlt.isKeyPressed(6)) {
				showTab(tab + 1);
			} else if (StatusReporterAlt.isKeyPressed(8) || StatusReporterAlt.isKeyPressed(5)) {
				select(selectedIndex);
			}
		} else if (StatusReporterAlt.isKeyPressed(4)) {
			select(selectedIndex - 1);
		} else if (StatusReporterAlt.isKeyPressed(6)) {
			select(selectedIndex + 1);
		} else if (StatusReporterAlt.isKeyPressed(8)) {
			select(selectedIndex + COLUMNS);
		} else if (StatusReporterAlt.isKeyPressed(2)) {
			if (selectedIndex < COLUMNS) {
				selectionActive = false;
				clearInfo();
			} else {
				select(selectedIndex - COLUMNS);
			}
		} else if (StatusReporterAlt.isKeyPressed(5)) {
			choose();
		}
		if (StatusReporterAlt.tapped && StatusReporterAlt.pointerY < top) {
			StatusReporterAlt.closePopup();
			showTab(StatusReporterAlt.pointerX * titles.length / StatusReporterAlt.screenWidth);
		} else if (StatusReporterAlt.tapped && StatusReporterAlt.hitTest(BaseScreen.margin, top, COLUMNS * cellSize, rows * cellSize - bottomPad)) {
			StatusReporterAlt.closePopup();
			int index = (StatusReporterAlt.pointerY - top + ScrollState.scrollY) / cellSize * COLUMNS + (StatusReporterAlt.pointerX - BaseScreen.margin) / cellSize;
			if (selectionActive && index == selectedIndex) {
				choose();
			} else {
				select(index);
			}
		}
		super.handleInput();
	}

	public void drawContents(Graphics g) {
		g.setColor(ListMenu.palette[0]);
		g.fillRect(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
		int tabWidth = StatusReporterAlt.screenWidth / titles.length;
		for (int i = 0; i < titles.length; i++) {
			g.setColor(ListMenu.palette[i == tab ? 1 : 0]);
			g.fillRect(i * tabWidth, 0, tabWidth, BaseScreen.titleBarHeight);
			g.setColor(ListMenu.palette[2]);
			g.drawRect(i * tabWidth, 0, tabWidth - 1, BaseScreen.titleBarHeight - 1);
			StatusReporterAlt.font.drawString(g, titles[i], i * tabWidth + tabWidth / 2, 3, 2);
		}
		Vector page = pages[tab];
		g.translate(BaseScreen.margin, top - ScrollState.scrollY);
		for (int i = 0; i < page.size(); i++) {
			int x = i % COLUMNS * cellSize;
			int y = i / COLUMNS * cellSize;
			g.setClip(0, ScrollState.scrollY, screenWidth, rows * cellSize - bottomPad);
			if (selectionActive && i == selectedIndex) {
				g.setColor(ListMenu.palette[1]);
				g.fillRect(x, y, cellSize, cellSize);
			}
			((MenuItem3) page.elementAt(i)).draw(g, x, y);
		}
		g.translate(-BaseScreen.margin, ScrollState.scrollY - top);
		g.setClip(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
		int y = top + rows * cellSize + UiConstants.titlePadding;
		for (int i = 0; i < lines.size(); i++) {
			StatusReporterAlt.font.drawString(g, (String) lines.elementAt(i), BaseScreen.margin, y + i * UiConstants.lineHeight, 0);
		}
		super.drawContents(g);
	}
}
