/*
 * Shows the room list as a grid, or as a single column in mode 0. setItems sorts the entries by
 * rank and puts a header entry (kind -1) before each rank group. Outside mode 0 it also adds
 * filler entries (kind -2) so each header sits on its own row, and layoutItems then sizes the
 * shared scroller. Confirming an entry with a kind of zero or more sends that kind as a select
 * request and pops the screen. roomName is static and also titles RoomSelectScreen through
 * drawTitleBox.
 */
package unnamed;

import main.StatusReporterAlt;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class WaitingRoomScreen extends BaseScreen {
    static {
            MultiME.classLoaded("wg");
        }
	public static WaitingRoomScreen instance;

	public static TileSheet sharedState;

	/**
	 * Built by setItems. layoutItems skips the scroller while it is null, but handleInput and
	 * confirmSelected need it set.
	 */
	private Vector items;

	/**
	 * Set by setRoomTitle and read by the titles of both list screens.
	 */
	public static String roomName;

	private int itemSize;

	private MenuItem3 firstMenu;

	private MenuItem3 backMenu;

	/**
	 * Cells per row: 1 in mode 0, otherwise width / itemSize.
	 */
	private int columnCount = 0;

	public static WaitingRoomScreen getInstance() {
		if (instance == null) {
			instance = new WaitingRoomScreen();
		}

		return instance;
	}

	public final void activate() {
		StatusReporterAlt.drawer.clear();
		super.activate();
		// The center key stays Leave; the right key is Back (3) in mode 0 and Start (1) elsewhere.
		this.centerMenu = this.backMenu;
		if (StatusReporterAlt.mode == 0) {
			this.rightMenu = new MenuItem3(Strings.BACK, 3);
		} else {
			this.rightMenu = new MenuItem3(Strings.START, 1);
		}

		this.active = true;
		this.layoutItems();
		RoomRenderer.prepare();
		// Skips the header row: index 1 in mode 0, and elsewhere the first entry under the padded
		// header row.
		this.selectedIndex = this.columnCount;
		StatusReporterAlt.scroller.scrollTo(this.selectedIndex);
	}

	public WaitingRoomScreen() {
		// items is still null here, so layoutItems only sets the sizes.
		this.layoutItems();
		this.initMenus();
	}

	public final void runCommand(int command, int arg) {
		// Popup kinds: 1 leaves and refreshes, 2 leaves and exits, 3 leaves and enters the room
		// under the player's id.
		switch(command) {
		case 1:
			StatusReporterAlt.popScreen();
			NetworkClient.instance().sendRefresh();
			return;
		case 2:
			StatusReporterAlt.popScreen();
			NetworkClient.instance().sendExit();
			return;
		case 3:
			StatusReporterAlt.popScreen();
			Engine.getInstance().enterRoom(main.GameApp.player.id);
		default:
		}
	}

	public final void onCommand(int command, int arg) {
		Vector menu;
		switch(command) {
                    // Kind 0 is the Select soft key: it opens a popup whose entries come back
                    // through execute.
                    case 0:
                        (menu = new Vector()).addElement(new MenuItem3(Strings.START, 1, this));
                        menu.addElement(new MenuItem3(Strings.OPTION, 2, this));
                        menu.addElement(Inventory.getInstance().menu);

                        menu.addElement(new MenuItem3(Strings.CANCEL, 3, this));
                        StatusReporterAlt.popupMenu.show(menu, 0);
                        return;
                    case 1:
                        this.confirmSelected();
                        return;
                    case 2:
                        Engine.getInstance().sendCommand(9);
                        StatusReporterAlt.popScreen();
                        return;
                    case 3:
                        this.confirmSelected();
                    default:
		}
	}

	/** The entries of the soft-key menu carry this screen: their kinds go to the list handler. */
	public final void execute(int kind) {
		this.runCommand(kind, -1);
	}

	public final void initMenus() {
		this.firstMenu = new MenuItem3(Strings.SELECT, 0);
		new MenuItem3(Strings.BACK, 1);
		this.backMenu = new MenuItem3(Strings.LEAVE, 2);
		this.leftMenu = this.firstMenu;
		this.centerMenu = this.backMenu;
	}

	public final void layoutItems() {
		// Mode 0 uses 50-pixel rows in one column. Modes 1 and 2 use 80- and 150-pixel cells, so
		// width 240 in mode 1 gives 3 columns.
		if (StatusReporterAlt.mode == 0) {
			this.itemSize = 50;
			this.columnCount = 1;
		} else {
			if (StatusReporterAlt.mode == 1) {
				this.itemSize = 80;
			} else if (StatusReporterAlt.mode == 2) {
				this.itemSize = 150;
			}

			this.columnCount = StatusReporterAlt.screenWidth / this.itemSize;
		}

		if (this.items != null) {
			if (this.itemSize != 0) {
				if (StatusReporterAlt.mode == 0) {
					// On screens under 200 pixels wide the list starts half a row down, otherwise
					// at 50. Content height is one row per entry.
					StatusReporterAlt.scroller.setLayout(0, StatusReporterAlt.screenWidth < 200 ? this.itemSize / 2 : 50, StatusReporterAlt.screenWidth, this.itemSize, StatusReporterAlt.screenWidth, this.items.size() * this.itemSize, StatusReporterAlt.screenWidth, StatusReporterAlt.height - (StatusReporterAlt.screenWidth < 200 ? this.itemSize / 2 : 50) - 4, this.items.size());
				} else {
					// The grid is centered, and content height adds two rows to the full rows: 20
					// items in 3 columns give (6 + 2) * 80 = 640.
					StatusReporterAlt.scroller.setLayout((StatusReporterAlt.screenWidth - this.itemSize * this.columnCount) / 2, 50 * UiConstants.scale, this.itemSize, this.itemSize, StatusReporterAlt.screenWidth, (this.items.size() / this.columnCount + 2) * this.itemSize, StatusReporterAlt.screenWidth, StatusReporterAlt.height - 50 * UiConstants.scale - 4, this.items.size());
				}

				StatusReporterAlt.scroller.scrollTo(this.selectedIndex);
			}

		}
	}

	private void confirmSelected() {
		byte kind;
		// Header and filler entries cannot be chosen, so confirming one does nothing.
		if ((kind = ((ListItem)this.items.elementAt(this.selectedIndex)).kind) < 0) {
			return;
		} else {
			// The entry's kind is the value sent with the select request.
			NetworkClient.instance().sendSelect(kind);
			StatusReporterAlt.popScreen();
		}
	}

	/** The keys and taps move the cursor over the rooms, columnCount a row. */
	public final void handleInput() {
		this.handleListInput(this.columnCount, this.items.size());
	}

	public final void drawContents(Graphics g) {
		this.paintTitle(g);
		RoomRenderer.draw(g, this.leftMenu, this.rightMenu, this.centerMenu);
	}

	public final void paintTitle(Graphics g) {
		StatusReporterAlt.drawer.paintBackground(g);
		drawTitleBox(g, new StringBuffer("Ph\u00f2ng ").append(roomName).toString());
		StatusReporterAlt.drawer.paintItems(g, this.items, this.itemSize, this.selectedIndex);
	}

	public static void drawTitleBox(Graphics g, String title) {
		StatusReporterAlt.drawer.paintBackground(g);
		if (StatusReporterAlt.screenWidth > 200) {
			// Only screens wider than 200 pixels get the box: a panel 200 * scale wide, centered,
			// that scrolls with the content.
			StatusReporterAlt.drawer.fillPanel(g, StatusReporterAlt.screenCenterX - 100 * UiConstants.scale, 5 * UiConstants.scale - ScrollState.scrollY, 200 * UiConstants.scale, 44 * UiConstants.scale);
			TextFont font = StatusReporterAlt.font;
			if (StatusReporterAlt.mode == 0) {
				font = StatusReporterAlt.smallFont;
			}

			// Text is centered in the 44 * scale panel, 22 * scale down minus half the font
			// height. Mode 0 uses the small font.
			font.drawString(g, title, StatusReporterAlt.screenCenterX, 5 * UiConstants.scale - ScrollState.scrollY + 22 * UiConstants.scale - font.getHeight() / 2, 2);
		}
	}

	public final void setItems(Vector source) {
		int i;
		ListItem item;
		// sort by rank
		for(i = 0; i < source.size(); ++i) {
			ListItem current = item = (ListItem)source.elementAt(i);

			// Each pass moves the lowest remaining rank to position i, swapping in the caller's
			// vector: ranks 2, 1, 2 become 1, 2, 2.
			for(int j = i; j < source.size(); ++j) {
				ListItem other;
				if ((other = (ListItem)source.elementAt(j)).rank < current.rank) {
					source.setElementAt(current, j);
					source.setElementAt(other, i);
					current = other;
				}
			}
		}

		// items is rebuilt on each call, so old headers and fillers are dropped.
		this.items = new Vector();
		byte lastRank = -1;

		// a header entry (kind -1) starts every rank group
		for(i = 0; i < source.size(); ++i) {
			item = (ListItem)source.elementAt(i);
			// lastRank -1 means no group yet: ranks 1, 1, 2 yield header, a, b, header, c.
			if (lastRank == -1 || item.rank != lastRank) {
				this.items.addElement(new ListItem((byte)-1, item.rank));
			}

			this.items.addElement(item);
			lastRank = item.rank;
		}

		if (StatusReporterAlt.mode != 0) {
			this.padItems();
		}

		// Selection restarts right after the first header, and the layout is redone for the new
		// size.
		this.selectedIndex = 1;
		this.layoutItems();
	}

	// Inserts filler entries (kind -2) so every group header sits alone on its own row.
	private boolean padItems() {
		for(int i = 0; i < this.items.size(); ++i) {
			ListItem header;
			if ((header = (ListItem)this.items.elementAt(i)).kind == -1) {
				int fill;
				// A header that is not at the start of a row gets fillers before it: with 3
				// columns, a header at 4 gets 3 - 1 = 2 fillers, which move it to 6.
				if ((fill = this.columnCount - i % this.columnCount) != this.columnCount) {
					for(int k = 0; k < fill; ++k) {
						this.items.insertElementAt(new ListItem((byte)-2, header.rank), i);
					}

					i += fill;
				}

				// Then columnCount - 1 fillers follow it to fill its row, and i jumps past that
				// row.
				for(fill = 0; fill < this.columnCount - 1; ++fill) {
					this.items.insertElementAt(new ListItem((byte)-2, header.rank), i + 1);
				}

				i += this.columnCount;
			}
		}

		return false;
	}

	/**
	 * On platform 0, landing on a header steps one row further in the same direction. Reaching
	 * index 0 or below wraps to the last entry. Other platforms take the index unchanged.
	 * Either way the list scrolls to the entry, as it is drawn.
	 */
	public final void moveSelection(int index, boolean confirm) {
		// A second confirm on the selected entry chooses it.
		if (confirm && this.selectedIndex == index) {
			this.confirmSelected();
		}

		if (StatusReporterAlt.mode == 0) {
			// In mode 0, movement applies only while the current selection is inside the list.
			if (this.selectedIndex > 0 && this.selectedIndex < this.items.size()) {
				ListItem item;
				if ((item = (ListItem)this.items.elementAt(index)).kind != -1 && item.kind != -1) {
					if (index >= 0 && index < this.items.size()) {
						this.selectedIndex = index;
					}
				} else if (index > this.selectedIndex) {
					this.selectedIndex = index + this.columnCount;
				} else {
					this.selectedIndex = index - this.columnCount;
				}

				StatusReporterAlt.scroller.scrollTo(this.selectedIndex);
				if (this.selectedIndex <= 0) {
					this.selectedIndex = this.items.size() - 1;
					StatusReporterAlt.scroller.scrollTo(this.selectedIndex);
				}
			}

		} else {
			this.selectedIndex = index;
			StatusReporterAlt.scroller.scrollTo(this.selectedIndex);
		}
	}

	public final void refresh() {
		// Outside mode 0 the drawer takes the menus directly.
		if (StatusReporterAlt.mode != 0) {
			StatusReporterAlt.drawer.setMenus(this.leftMenu, this.rightMenu, this.centerMenu);
		} else {
			super.refresh();
		}
	}

	public final void release() {
	}

	public static void setRoomTitle(int index, ActionTarget target) {
		// index must be valid for whichever name table useAltNames picks.
		if (!RoomRenderer.useAltNames) {
			roomName = Strings.ROOM_NAMES[index];
		} else {
			roomName = Strings.ROOM_NAMES_ALT[index];
		}

                // The given target is stored globally in Selection2 along with the name.
                Selection2.target = target;
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wg");
        }

        public static void staticSuperCleaningRoutine() {
            // Clears the static state so the next getInstance builds a new screen.
            instance = null;
		sharedState = null;
                roomName=null;
        }
}
