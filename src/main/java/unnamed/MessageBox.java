package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's item screen: tabs over a grid of entries, five to a row and two rows high, with the
 * info lines of the selected entry under it. Each tab has its entries (setPage) and its commands
 * (setTabs): the left soft key, or FIRE or a second tap on the selected entry, runs them (one at
 * once, more through a menu), unless the entry carries an action of its own or a shop's value (8
 * and up), which FIRE and the tap run instead; the right soft key goes back to the screen it
 * covers. The selection is on the tabs or in the grid (visible); in the grid, the entry it moves
 * onto writes the info lines (select: clear, addLine). Twin: Screen3 (copy B).
 */
public final class MessageBox extends Screen2 {
	private static final int COLUMNS = 5;
	static final int ROWS = 2;
	private static MessageBox instance;
	/** Side of a grid cell. */
	public static int cellSize;
	/** Width of the grid and of the lines under it; entries draw from its left edge. */
	public static int width;
	/** Height from the grid's top down to the soft keys. */
	public static int viewHeight;
	/** The selected entry of the tab shown. */
	public static int selectedIndex;
	/** Whether the selection is in the grid, not on the tabs; entries write their lines only then. */
	public static boolean visible;
	private static final Vector lines = new Vector();
	/** Set before the tabs are filled again: they keep the tab and entry shown. */
	public boolean tabbed;
	private String[] titles;
	private Vector[] commands;
	private Vector[] pages;
	private int tab;
	/** Top of the grid, and its first row on screen. */
	private final int top;
	private int firstRow;

	public static MessageBox getInstance() {
		if (instance == null) {
			instance = new MessageBox();
		}
		return instance;
	}

	private MessageBox() {
		width = GameCore.width - 2 * Screen2.borderWidth;
		cellSize = width / COLUMNS;
		top = Screen2.headerHeight + GameView.margin;
		viewHeight = GameCore.height - GameCore.bottomMargin - top;
		super.activeMenu = new MenuItem(Strings.select, 1);
	}

	public static void clear() {
		lines.removeAllElements();
	}

	/** Adds an info line, wrapped to the width. */
	public static void addLine(String text) {
		Vector wrapped = GameCore.textRenderer.wrapText(text, width);
		for (int i = 0; i < wrapped.size(); i++) {
			lines.addElement(wrapped.elementAt(i));
		}
	}

	/**
	 * Fills the tabs with their titles and commands, and empty pages; back, where given, is the
	 * right soft key. Unless tabbed is set, the first entry of the first tab is selected.
	 */
	public void setTabs(String[] titles, Vector[] commands, MenuItem back) {
		this.titles = titles;
		this.commands = commands;
		this.pages = new Vector[titles.length];
		for (int i = 0; i < titles.length; i++) {
			pages[i] = new Vector();
		}
		super.menu = back != null ? back : new MenuItem(Strings.BACK, 0);
		if (!tabbed || tab >= titles.length) {
			tab = 0;
			selectedIndex = 0;
			firstRow = 0;
			visible = true;
		}
		tabbed = false;
		clear();
	}

	/** The entries of a tab (MenuItems drawn in the grid). */
	public void setPage(Vector entries, int tab) {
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
		clear();
		int row = selectedIndex / COLUMNS;
		if (row < firstRow) {
			firstRow = row;
		} else if (row >= firstRow + ROWS) {
			firstRow = row - ROWS + 1;
		}
		if (visible && selectedIndex < pages[tab].size()) {
			((MenuItem) pages[tab].elementAt(selectedIndex)).select();
		}
	}

	/** Shows the screen over the current one, which back() shows again. */
	public void onEnter() {
		if (GameCore.currentScreen != this) {
			ScreenHistory.getInstance().push(GameCore.currentScreen);
		}
		super.onEnter();
	}

	public void back() {
		ScreenHistory.getInstance().back();
	}

	/** 0 (right soft key) goes back, 1 (left) runs the tab's commands (on a tab without any, chooses the entry as FIRE does), 2 to 7 are the carried item's options (HelpText.itemOption), 8 to 15 the shop's entries (FarmShop.choose); other values (a popup's back or no) do nothing here. */
	public void handleEvent(int value, int param) {
		if (value == 0) {
			back();
		} else if (value == 1 && commands[tab].size() == 0) {
			// A tab without commands (a page of items to act on or to pick, the help pages): as FIRE.
			choose();
		} else if (value == 1) {
			runCommands();
		} else if (value >= 2 && value <= 7) {
			HelpText.getInstance().itemOption(value);
		} else if (value >= 8 && value <= 15 && GameState.getState().screen == 8) {
			FarmShop.choose(value, param);
		}
	}

	/** The selected entry's own action or its value from 8 (the shop's), or else the tab's commands. */
	private void choose() {
		MenuItem entry = selectedIndex < pages[tab].size() ? (MenuItem) pages[tab].elementAt(selectedIndex) : null;
		if (entry != null && (entry.action != null || entry.value >= 8)) {
			entry.activate();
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
			((MenuItem) list.elementAt(0)).activate();
		} else {
			GameCore.showMenu(titles[tab], list);
		}
	}

	public void showTab(int index) {
		if (index >= 0 && index < titles.length && index != tab) {
			tab = index;
			selectedIndex = 0;
			firstRow = 0;
			refresh();
		}
	}

	private void select(int index) {
		if (index >= 0 && index < pages[tab].size()) {
			visible = true;
			selectedIndex = index;
			refresh();
		}
	}

	/**
	 * On the tabs LEFT and RIGHT change the tab, DOWN or FIRE go into the grid; in the grid the
	 * keys move the selection, UP from the first row goes back to the tabs. A tap picks a tab or an
	 * entry.
	 */
	public void updateInput() {
		if (!visible) {
			if (GameCore.isKeyPressed(4)) {
				showTab(tab - 1);
			} else if (GameCore.isKeyPressed(6)) {
				showTab(tab + 1);
			} else if (GameCore.isKeyPressed(8) || GameCore.isKeyPressed(5)) {
				select(selectedIndex);
			}
		} else if (GameCore.isKeyPressed(4)) {
			select(selectedIndex - 1);
		} else if (GameCore.isKeyPressed(6)) {
			select(selectedIndex + 1);
		} else if (GameCore.isKeyPressed(8)) {
			select(selectedIndex + COLUMNS);
		} else if (GameCore.isKeyPressed(2)) {
			if (selectedIndex < COLUMNS) {
				visible = false;
				clear();
			} else {
				select(selectedIndex - COLUMNS);
			}
		} else if (GameCore.isKeyPressed(5)) {
			choose();
		}
		if (GameCore.pointerPressed && GameCore.pointerY < top) {
			GameCore.clearPointer();
			showTab(GameCore.pointerX * titles.length / GameCore.width);
		} else if (GameCore.pointerPressed && GameCore.hit(Screen2.borderWidth, top, COLUMNS * cellSize, ROWS * cellSize)) {
			GameCore.clearPointer();
			int index = ((GameCore.pointerY - top) / cellSize + firstRow) * COLUMNS + (GameCore.pointerX - Screen2.borderWidth) / cellSize;
			if (visible && index == selectedIndex) {
				choose();
			} else {
				select(index);
			}
		}
		super.updateInput();
	}

	public void paint(Graphics g) {
		g.setColor(Primitives.palette[0]);
		g.fillRect(0, 0, GameCore.width, GameCore.height);
		int tabWidth = GameCore.width / titles.length;
		for (int i = 0; i < titles.length; i++) {
			g.setColor(Primitives.palette[i == tab ? 1 : 0]);
			g.fillRect(i * tabWidth, 0, tabWidth, Screen2.headerHeight);
			g.setColor(Primitives.palette[2]);
			g.drawRect(i * tabWidth, 0, tabWidth - 1, Screen2.headerHeight - 1);
			GameCore.textRenderer.drawText(g, titles[i], i * tabWidth + tabWidth / 2, 3, 2);
		}
		Vector page = pages[tab];
		g.translate(Screen2.borderWidth, top);
		for (int i = firstRow * COLUMNS; i < page.size() && i < (firstRow + ROWS) * COLUMNS; i++) {
			int x = i % COLUMNS * cellSize;
			int y = (i / COLUMNS - firstRow) * cellSize;
			g.setClip(0, 0, width, ROWS * cellSize);
			if (visible && i == selectedIndex) {
				g.setColor(Primitives.palette[1]);
				g.fillRect(x, y, cellSize, cellSize);
			}
			((MenuItem) page.elementAt(i)).paint(g, x, y);
		}
		g.translate(-Screen2.borderWidth, -top);
		g.setClip(0, 0, GameCore.width, GameCore.height);
		int y = top + ROWS * cellSize + GameView.margin;
		for (int i = 0; i < lines.size(); i++) {
			GameCore.textRenderer.drawText(g, (String) lines.elementAt(i), Screen2.borderWidth, y + i * GameView.lineHeight, 0);
		}
		super.paint(g);
	}
}
