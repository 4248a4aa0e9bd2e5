/*
 * Shows one room's seats as a scrolling grid and lets the player join a seat, leave the room,
 * refresh, or start a table through two chained prompts. The constructor fixes the cell size,
 * column count and offsets from the screen width and input mode. setSeats must supply the seat
 * list before updateInput, paint or layoutSeats run, and layoutSeats hands the grid's size to the
 * shared scroller. handleEvent takes the soft-key kinds, while the popup built for kind 6 returns
 * its choices through onDialogChoice to runCommand.
 */
package unnamed;

import main.GameCore;
import main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Grid of seats for one room. The cell size is chosen per platform and screen width. Twin:
 * TableListScreen (copy B).
 */
public final class TableListScreen extends Screen2 {
    static {
        // The mode starts as modeSingle, which lets drawSeats show each seat's level badge.
        MultiME.classLoaded("jw");
        TableListScreen.modeSingle = 1;
        TableListScreen.modeMulti = 2;
        TableListScreen.mode = TableListScreen.modeSingle;
    }
	/**
	 * Built on first use by getInstance and cleared by staticSuperCleaningRoutine.
	 */
	public static TableListScreen instance;

	public static byte modeSingle;

	public static byte modeMulti;

	public static byte mode;

	public static FrameSheet sharedState;


	private static Image frameImage;


	private static Image playerImage;


	private static Image playImage;


	private static Image lockImage;

	public static Image cursorImage;

	private int columns;

	/**
	 * The Seat list from setSeats, indexed by selectedIndex here and in TableJoinAction; it is
	 * null until setSeats runs.
	 */
	Vector seats;

	private int offsetX;

	private int offsetY;

	public byte roomNumber;

	private short cellSize;

	private MenuItem defaultMenu;

	/**
	 * Written by TableNumberAction and sent by TablePasswordAction.
	 */
	int playerCount;

	public static TableListScreen getInstance() {
		if (instance == null) {
			return instance = new TableListScreen();
		}
		return instance;
	}

	public final void onEnter() {
		SessionState.prepare();
		Screen2.reset();
		this.selectedIndex = 0;
		GameCore.drawer.setMode(mode);
		// All four images are assigned together, so testing one of them is enough. If any load
		// fails, all four become the same 1x1 transparent image, including those already loaded.
		if (frameImage == null) {
			try {
				frameImage = MultiME.createImage(Strings.basePath() + "/on/imgkhungsoban.on", "jw");
				playerImage = MultiME.createImage(Strings.basePath() + "/on/imgNumPlayer.on", "jw");
				playImage = MultiME.createImage(Strings.basePath() + "/on/imgPlay.on", "jw");
				lockImage = MultiME.createImage(Strings.basePath() + "/on/imgLock.on", "jw");
			} catch (IOException e) {
				// The art is missing: blank placeholders.
				frameImage = playerImage = playImage = lockImage = Image.createRGBImage(new int[1], 1, 1, true);
			}
		}

		if (sharedState == null) {
			// No path names the tables' sheet or the cursor: blank placeholders.
			sharedState = new FrameSheet(Image.createRGBImage(new int[1], 1, 1, true), 1, 1);
			cursorImage = Image.createRGBImage(new int[1], 1, 1, true);
		}

		this.active = true;
		GameMidlet.player.busy = false;
		super.onEnter();
	}

	/**
	 * The second MenuItem argument is the kind that handleEvent switches on. With inputMode 0 the
	 * menu is the back entry (kind 1) and the select entry (kind 6) opens a popup; otherwise start
	 * (5) and to-table (4) are direct entries.
	 */
	public TableListScreen() {
		this.defaultMenu = new MenuItem(Strings.BACK, 1);
		this.pendingMenu = new MenuItem(Strings.LEAVE, 2);
		if (GameCore.inputMode != 0) {
			this.menu = new MenuItem(Strings.START, 5);
			this.activeMenu = new MenuItem("\u0110\u1ebfn b\u00e0n", 4);
		} else {
			this.menu = this.defaultMenu;
			this.activeMenu = new MenuItem(Strings.SELECT, 6);
		}

		// Cell size: inputMode 1 fixes it at 95. For inputMode 0 it is width/4, or width/3 if that
		// is below 70, and width/2 below width 180. For example, width 240 gives 60, so 80; width
		// 176 gives 88.
		this.cellSize = (short)(110 * GameView.scale);
		if (GameCore.inputMode == 1) {
			this.cellSize = 95;
		} else if (GameCore.inputMode == 0) {
			this.cellSize = (short)(GameCore.width / 4);
			if (this.cellSize < 70) {
				this.cellSize = (short)(GameCore.width / 3);
			}

			if (GameCore.width < 180) {
				this.cellSize = (short)(GameCore.width / 2);
			}
		}

		// One more column than fits is tried, then dropped if the grid passes width minus half a
		// cell. For width 240 and cell 80: 4 columns need 320 > 200, so 3.
		this.columns = GameCore.width / this.cellSize + 1;
		if (this.columns * this.cellSize > GameCore.width - this.cellSize / 2) {
			--this.columns;
		}

		// Offsets point at the first cell's centre, because drawSeats draws with anchor 3 (centred
		// both ways). offsetX centres the grid when width is left over. For width 240 with 3×80 no
		// width is left, so offsetX stays 40.
		this.offsetX = this.cellSize / 2;
		this.offsetY = this.cellSize / 2;
		this.offsetY += 10;
		if (GameCore.width > this.columns * this.cellSize) {
			this.offsetX = (GameCore.width - this.columns * this.cellSize) / 2 + this.cellSize / 2;
		}

	}

	public final void handleEvent(int command, int arg) {
		Vector menu;
		switch(command) {
		case 1:
			Seat seat;
			// A locked seat first asks for text and joins through TableJoinAction. Otherwise it
			// joins at once with an empty string.
			if ((seat = (Seat)this.seats.elementAt(this.selectedIndex)).locked) {
				// Kind 1 ends here for a locked seat; the dialog's action sends the join later.
				GameCore.inputDialog.show(Strings.CONFIRM_JOIN, new TableJoinAction(this), 2);
				return;
			}

			LobbyClient.instance().sendJoin(this.roomNumber, seat.seatId, "");
			ScreenHistory.getInstance().back();
			return;
		case 2:
			leaveRoom();
			return;
		case 3:
			this.runCommand(1, -1);
			return;
		case 4:
			this.openCountPrompt();
			return;
		case 5:
			ScreenHistory.getInstance().back();
			LobbyClient.instance().sendRefresh();
			return;
		// The popup's entries carry this screen, so a choice comes back through onDialogChoice as
		// kind 5, 6 or 7.
		case 6:
			(menu = new Vector()).addElement(new MenuItem(Strings.START, 5, this));
			menu.addElement(new MenuItem("\u0110\u1ebfn b\u00e0n", 6, this));
			menu.addElement(new MenuItem(Strings.CANCEL, 7, this));
			GameCore.menu.show(menu, 0);
		default:
		}
	}

	/**
	 * Kinds 3 and 7 do the same thing: go back and select the player's own unit. Kind 1 shows a
	 * notice while the room is requested.
	 */
	public final void runCommand(int command, int arg) {
		switch(command) {
		case 1:
			GameCore.showMessage(Strings.MSG_NOTICE);
			LobbyClient.instance().sendSelect(this.roomNumber);
			return;
		case 3:
			ScreenHistory.getInstance().back();
			Network.getInstance().selectUnit(((Alignment)GameMidlet.player).id);
			return;
		case 4:
			leaveRoom();
			return;
		case 5:
			ScreenHistory.getInstance().back();
			LobbyClient.instance().sendRefresh();
			return;
		case 6:
			this.openCountPrompt();
			return;
		case 7:
			ScreenHistory.getInstance().back();
			Network.getInstance().selectUnit(((Alignment)GameMidlet.player).id);
		default:
		}
	}

	/** The entries of the soft-key menu carry this screen: their kinds go to the list handler. */
	public final void onDialogChoice(int kind) {
		this.runCommand(kind, -1);
	}

	/**
	 * First step of starting a table: TableNumberAction stores the number and opens the password
	 * prompt, then TablePasswordAction sends the join.
	 */
	private void openCountPrompt() {
		GameCore.inputDialog.show(Strings.PROMPT_COUNT, new TableNumberAction(this), 3);
	}

	protected final void openStartPrompt() {
		GameCore.inputDialog.show(Strings.PROMPT_START, new TablePasswordAction(this), 0);
	}

	private static void leaveRoom() {
		// The scroller is switched off before the exit is sent and the screen is left.
		GameCore.scroller.enabled = false;
		LobbyClient.instance().sendExit();
		ScreenHistory.getInstance().back();
	}

	/** The keys and taps move the cursor over the tables, columns a row. */
	public final void updateInput() {
		this.handleListInput(this.columns, this.seats.size());
	}

	public final void paint(Graphics g) {
		GameCore.drawHud(g);
		RoomListScreen.drawTitleBox(g, new StringBuffer("Ph\u00f2ng ").append(RoomListScreen.roomName).append(" ").append(this.roomNumber).toString());
		this.drawSeats(g);
		SessionState.draw(g, this.activeMenu, this.menu, this.pendingMenu);
	}

	private void drawSeats(Graphics g) {
		g.translate(this.offsetX, this.offsetY);
		g.translate(0, -ListScroller.scrollY);
		// only the rows around the visible area are drawn
		int index;
		// Drawing starts one row above the first visible row and ends after the screen's rows plus
		// three more, capped at the seat count. For cell 80, 3 columns, scrollY 200 and height
		// 320: start 2*3-3 = 3, end 3+12+6+3 = 24.
		if ((index = ListScroller.scrollY / this.cellSize * this.columns - this.columns) < 0) {
			index = 0;
		}

		int end;
		if ((end = index + GameCore.height / this.cellSize * this.columns + (this.columns << 1) + this.columns) > this.seats.size()) {
			end = this.seats.size();
		}

		for(; index < end; ++index) {
			int x = index % this.columns * this.cellSize;
			int y = index / this.columns * this.cellSize;
			Seat seat = (Seat)this.seats.elementAt(index);
			// The cursor goes under the seat, in inputMode 0 or while the screen is inactive.
			if ((GameCore.inputMode == 0 || !this.active) && index == this.selectedIndex) {
				g.drawImage(cursorImage, x, y, 3);
			}

			sharedState.drawFrameClipped(seat.kind, x, y, 0, 3, g);
			// Badges sit a quarter cell left or right of the centre and 30*scale above it. Their
			// text is raised by half a line.
			g.drawImage(frameImage, x - this.cellSize / 4, y - 30 * GameView.scale, 3);
			GameCore.textRenderer.drawText(g, new StringBuffer().append(seat.seatId).toString(), x - this.cellSize / 4, y - 30 * GameView.scale - UiConstants.lineHeight / 2, 2);
			if (seat.rank > 0) {
				GameCore.textRenderer.drawText(g, seat.label, x, y - 30 * GameView.scale - UiConstants.lineHeight / 2, 2);
			}

			// The level badge shows only in single mode and for levels below 4.
			if (mode == modeSingle && seat.level < 4) {
				g.drawImage(playerImage, x + this.cellSize / 4, y - 30 * GameView.scale, 3);
				GameCore.textRenderer.drawText(g, new StringBuffer().append(seat.level).toString(), x + this.cellSize / 4, y - 30 * GameView.scale - UiConstants.lineHeight / 2, 2);
			}

			if (seat.ready) {
				g.drawImage(playerImage, x - this.cellSize / 4, y + this.cellSize / 3, 3);
				g.drawImage(playImage, x - this.cellSize / 4, y + this.cellSize / 3, 3);
			}

			if (seat.locked) {
				g.drawImage(playerImage, x + this.cellSize / 4, y + this.cellSize / 3, 3);
				g.drawImage(lockImage, x + this.cellSize / 4, y + this.cellSize / 3, 3);
			}
		}

	}

	/**
	 * Keeps the given Vector itself, so later changes to it show on screen.
	 */
	public final void setSeats(Vector seats) {
		this.seats = seats;
	}

	public final void layoutSeats() {
		// Rows round up: 7 seats in 3 columns give 3 rows.
		int rows = this.seats.size() / this.columns;
		if (this.seats.size() % this.columns != 0) {
			++rows;
		}

		// This replaces the constructor's offsetY; narrow screens get a fixed 50.
		this.offsetY = 100 * GameView.scale;
		if (GameCore.width < 200) {
			this.offsetY = 50;
		}

		// Offsets are cell centres, so half a cell is taken off to pass the grid's top-left
		// corner.
		GameCore.scroller.setLayout(this.offsetX - this.cellSize / 2, this.offsetY - this.cellSize / 2, this.cellSize, this.cellSize, this.columns * this.cellSize, rows * this.cellSize + 10, this.columns * this.cellSize, GameCore.height - (this.offsetY - this.cellSize / 2) - 4, this.seats.size());
	}

	public final void moveSelection(int index, boolean confirm) {
		// Confirming the seat that is already selected activates the kind-1 entry. This check runs
		// before the range check.
		if (confirm && this.selectedIndex == index && this.defaultMenu != null) {
			this.defaultMenu.activate();
		}

		// Out-of-range indexes leave the selection unchanged.
		if (index >= 0 && index < this.seats.size()) {
			super.moveSelection(index, confirm);
		}

	}

        public static void staticClinitSuperClone() {
        MultiME.classLoaded("jw");
        
        modeSingle = 1;
        modeMulti = 2;
        mode = modeSingle;
        }

	
        /**
         * Drops the instance and every image, so the next onEnter loads them again.
         */
        public static void staticSuperCleaningRoutine() {
            instance = null;
        
            modeSingle = 0;
            modeMulti = 0;
		mode = 0;
		sharedState = null;
		frameImage = null;
		playerImage = null;
		playImage = null;
		lockImage = null;
		cursorImage = null;
        }

}
