/*
 * Shows one room's seats as a grid, one cell per Seat, and turns choices into network requests.
 * setSeats supplies the seats, layoutSeats sizes the shared scroller to them, and drawSeats paints
 * only the rows near the visible area. Joining a locked seat goes through a password prompt
 * handled by RoomJoinAction. Starting goes through a count prompt (CountInputAction) and then a
 * start prompt (StartGameAction2), which share playerCount.
 */
package unnamed;

import main.StatusReporterAlt;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class RoomSelectScreen extends BaseScreen {
    static {
        MultiME.classLoaded("wh");
        // mode starts as modeSingle (1); drawSeats shows seat levels only in that mode.
        RoomSelectScreen.modeSingle = 1;
        RoomSelectScreen.modeMulti = 2;
        RoomSelectScreen.mode = RoomSelectScreen.modeSingle;
    }
	public static RoomSelectScreen instance;

	public static byte modeSingle;

	public static byte modeMulti;

	public static byte mode;

	/**
	 * Table art; drawSeats takes the frame row from each seat's kind.
	 */
	public static TileSheet sharedState;


	private static Image frameImage;


	private static Image playerImage;


	private static Image playImage;


	private static Image lockImage;

	public static Image cursorImage;

	/**
	 * Cells per grid row, set by the constructor from the screen width and cellSize.
	 */
	private int columns;

	/**
	 * handleInput, drawSeats and layoutSeats all call size() on it, so setSeats must run before
	 * them.
	 */
	Vector seats;

	private int offsetX;

	private int offsetY;

	public byte roomNumber;

	private short cellSize;

	/**
	 * Invoked when a seat that is already selected is confirmed again.
	 */
	private MenuItem3 defaultMenu;

	/**
	 * Written by CountInputAction and read by StartGameAction2 when the start request is sent.
	 */
	int playerCount;

	public static RoomSelectScreen getInstance() {
		if (instance == null) {
			return instance = new RoomSelectScreen();
		}
		return instance;
	}

	public final void activate() {
		RoomRenderer.prepare();
		BaseScreen.reset();
		this.selectedIndex = 0;
		StatusReporterAlt.drawer.setMode(mode);
		// Images load only while frameImage is null. If the first load fails, the next activate
		// tries again.
		if (frameImage == null) {
			try {
				frameImage = MultiME.createImage(Strings.basePath() + "/on/imgkhungsoban.on", "wh");
				playerImage = MultiME.createImage(Strings.basePath() + "/on/imgNumPlayer.on", "wh");
				playImage = MultiME.createImage(Strings.basePath() + "/on/imgPlay.on", "wh");
				lockImage = MultiME.createImage(Strings.basePath() + "/on/imgLock.on", "wh");
			} catch (IOException e) {
				// The art is missing: blank placeholders.
				frameImage = playerImage = playImage = lockImage = Image.createRGBImage(new int[1], 1, 1, true);
			}
		}

		if (sharedState == null) {
			// No path names the tables' sheet or the cursor: blank placeholders.
			sharedState = new TileSheet(Image.createRGBImage(new int[1], 1, 1, true), 1, 1);
			cursorImage = Image.createRGBImage(new int[1], 1, 1, true);
		}

		StatusReporterAlt.renderState = 1;
		this.active = true;
		main.GameApp.player.busy = false;
		// Runs last, after the images, flags and player state are set.
		super.activate();
	}

	public RoomSelectScreen() {
		this.defaultMenu = new MenuItem3(Strings.BACK, 1);
		this.centerMenu = new MenuItem3(Strings.LEAVE, 2);
		// Outside mode 0 the soft keys are Start (5) and the count prompt (4). In mode 0 the right
		// key is the Back entry itself, and the left one opens the command popup (6).
		if (StatusReporterAlt.mode != 0) {
			this.rightMenu = new MenuItem3(Strings.START, 5);
			this.leftMenu = new MenuItem3("\u0110\u1ebfn b\u00e0n", 4);
		} else {
			this.rightMenu = this.defaultMenu;
			this.leftMenu = new MenuItem3(Strings.SELECT, 6);
		}

		// Mode 1 fixes 95 pixels. Mode 0 uses a quarter of the width, a third if that is under 70,
		// and half on screens under 180: width 176 gives 44, then 58, then 88.
		this.cellSize = (short)(110 * UiConstants.scale);
		if (StatusReporterAlt.mode == 1) {
			this.cellSize = 95;
		} else if (StatusReporterAlt.mode == 0) {
			this.cellSize = (short)(StatusReporterAlt.screenWidth / 4);
			if (this.cellSize < 70) {
				this.cellSize = (short)(StatusReporterAlt.screenWidth / 3);
			}

			if (StatusReporterAlt.screenWidth < 180) {
				this.cellSize = (short)(StatusReporterAlt.screenWidth / 2);
			}
		}

		// (width / cellSize + 1) * cellSize always exceeds the width, so the check below always
		// removes one, leaving width / cellSize columns: width 240 with cell 80 gives 4, then 3.
		this.columns = StatusReporterAlt.screenWidth / this.cellSize + 1;
		if (this.columns * this.cellSize > StatusReporterAlt.screenWidth - this.cellSize / 2) {
			--this.columns;
		}

		// Cells are drawn with anchor 3 (centered), so the first center sits half a cell in, plus
		// a 10-pixel top gap.
		this.offsetX = this.cellSize / 2;
		this.offsetY = this.cellSize / 2;
		this.offsetY += 10;
		// Leftover width is split evenly on both sides: width 250 with three 80-pixel cells gives
		// 5 + 40 = 45.
		if (StatusReporterAlt.screenWidth > this.columns * this.cellSize) {
			this.offsetX = (StatusReporterAlt.screenWidth - this.columns * this.cellSize) / 2 + this.cellSize / 2;
		}

	}

	public final void goBack() {
		// popScreen runs here and again inside leaveRoom, after the exit request.
		StatusReporterAlt.popScreen();
		leaveRoom();
	}

	public final void onCommand(int command, int arg) {
		Vector menu;
		switch(command) {
		case 1:
			Seat seat;
			// A locked seat asks for a password first; RoomJoinAction sends the join once it is
			// entered.
			if ((seat = (Seat)this.seats.elementAt(this.selectedIndex)).locked) {
				StatusReporterAlt.textInput.prompt(Strings.CONFIRM_JOIN, new RoomJoinAction(this), 2);
				return;
			}

			// An open seat joins at once with an empty password.
			NetworkClient.instance().sendJoin(this.roomNumber, seat.seatId, "");
			StatusReporterAlt.popScreen();
			return;
		case 2:
			leaveRoom();
			return;
		case 3:
			// Same as the popup's first command: a notice, then a select request for this room.
			this.runCommand(1, -1);
			return;
		case 4:
			this.openCountPrompt();
			return;
		case 5:
			StatusReporterAlt.popScreen();
			NetworkClient.instance().sendRefresh();
			return;
		case 6:
			(menu = new Vector()).addElement(new MenuItem3(Strings.START, 5, this));
			menu.addElement(new MenuItem3("\u0110\u1ebfn b\u00e0n", 6, this));
			menu.addElement(Inventory.getInstance().menu);
			menu.addElement(new MenuItem3(Strings.CANCEL, 7, this));
			StatusReporterAlt.popupMenu.show(menu, 0);
		default:
		}
	}

	public final void runCommand(int command, int arg) {
		switch(command) {
		case 1:
			StatusReporterAlt.showMessage(Strings.MSG_NOTICE);
			NetworkClient.instance().sendSelect(this.roomNumber);
			return;
		case 3:
			StatusReporterAlt.popScreen();
			Engine.getInstance().enterRoom(main.GameApp.player.id);
			return;
		case 4:
			leaveRoom();
			return;
		case 5:
			StatusReporterAlt.popScreen();
			NetworkClient.instance().sendRefresh();
			return;
		case 6:
			this.openCountPrompt();
			return;
		case 7:
			StatusReporterAlt.popScreen();
			Engine.getInstance().enterRoom(main.GameApp.player.id);
		default:
		}
	}

	/** The entries of the soft-key menu carry this screen: their kinds go to the list handler. */
	public final void execute(int kind) {
		this.runCommand(kind, -1);
	}

	private void openCountPrompt() {
		// Start chain: this count prompt first, then openStartPrompt, called by CountInputAction
		// after a valid number.
		StatusReporterAlt.textInput.prompt(Strings.PROMPT_COUNT, new CountInputAction(this), 3);
	}

	protected final void openStartPrompt() {
		StatusReporterAlt.textInput.prompt(Strings.PROMPT_START, new StartGameAction2(this), 0);
	}

	private static void leaveRoom() {
		// The scroller is turned off before the exit request and the pop.
		StatusReporterAlt.scroller.enabled = false;
		NetworkClient.instance().sendExit();
		StatusReporterAlt.popScreen();
	}

	/** The keys and taps move the cursor over the tables, columns a row. */
	public final void handleInput() {
		this.handleListInput(this.columns, this.seats.size());
	}

	public final void drawContents(Graphics g) {
		StatusReporterAlt.resetGraphics(g);
		WaitingRoomScreen.drawTitleBox(g, new StringBuffer("Ph\u00f2ng ").append(WaitingRoomScreen.roomName).append(" ").append(this.roomNumber).toString());
		this.drawSeats(g);
		RoomRenderer.draw(g, this.leftMenu, this.rightMenu, this.centerMenu);
	}

	private void drawSeats(Graphics g) {
		// After both translations, (0, 0) is the first cell's center in the scrolled content.
		g.translate(this.offsetX, this.offsetY);
		g.translate(0, -ScrollState.scrollY);
		// only the rows around the visible area are drawn
		int index;
		// Starts one row above the first visible row: scrollY 250, cell 80 and 3 columns give 3 *
		// 3 - 3 = 6. Negative results clamp to 0.
		if ((index = ScrollState.scrollY / this.cellSize * this.columns - this.columns) < 0) {
			index = 0;
		}

		int end;
		// Covers the rows that fit the height plus three more, capped at the seat count: height
		// 320 adds 4 * 3 + 6 + 3 = 21 seats.
		if ((end = index + StatusReporterAlt.height / this.cellSize * this.columns + (this.columns << 1) + this.columns) > this.seats.size()) {
			end = this.seats.size();
		}

		for(; index < end; ++index) {
			int x = index % this.columns * this.cellSize;
			int y = index / this.columns * this.cellSize;
			Seat seat = (Seat)this.seats.elementAt(index);
			// With a pointer, the cursor shows only while the screen is inactive.
			if ((!StatusReporterAlt.hasPointer || !this.active) && index == this.selectedIndex) {
				g.drawImage(cursorImage, x, y, 3);
			}

			sharedState.drawFrameRow(seat.kind, x, y, 0, 3, g);
			g.drawImage(frameImage, x - this.cellSize / 4, y - 30 * UiConstants.scale, 3);
			StatusReporterAlt.font.drawString(g, new StringBuffer().append(seat.seatId).toString(), x - this.cellSize / 4, y - 30 * UiConstants.scale - UiConstants.lineHeight / 2, 2);
			if (seat.rank > 0) {
				StatusReporterAlt.font.drawString(g, seat.label, x, y - 30 * UiConstants.scale - UiConstants.lineHeight / 2, 2);
			}

			// Only in single mode, and only for levels below 4, the upper-right corner shows the
			// level.
			if (mode == modeSingle && seat.level < 4) {
				g.drawImage(playerImage, x + this.cellSize / 4, y - 30 * UiConstants.scale, 3);
				StatusReporterAlt.font.drawString(g, new StringBuffer().append(seat.level).toString(), x + this.cellSize / 4, y - 30 * UiConstants.scale - UiConstants.lineHeight / 2, 2);
			}

			// Ready and locked seats get a badge below the cell center, play on the left and lock
			// on the right, each drawn over playerImage.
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

	public final void refresh() {
		// With alternate names outside mode 0, the menus go to the drawer directly instead of
		// through the base refresh.
		if (RoomRenderer.useAltNames && StatusReporterAlt.mode != 0) {
			StatusReporterAlt.drawer.setMenus(this.leftMenu, this.rightMenu, this.centerMenu);
		} else {
			super.refresh();
		}
	}

	public final void setSeats(Vector seats) {
		this.seats = seats;
	}

	public final void layoutSeats() {
		// Rows round up: 10 seats in 3 columns make 4 rows.
		int rows = this.seats.size() / this.columns;
		if (this.seats.size() % this.columns != 0) {
			++rows;
		}

		// Replaces the constructor's offsetY: 100 * scale, or 50 on screens under 200 pixels wide.
		this.offsetY = 100 * UiConstants.scale;
		if (StatusReporterAlt.screenWidth < 200) {
			this.offsetY = 50;
		}

		// Content is rows * cellSize + 10 high. The view runs from the top of the grid to 4 pixels
		// above the bottom of the screen.
		StatusReporterAlt.scroller.setLayout(this.offsetX - this.cellSize / 2, this.offsetY - this.cellSize / 2, this.cellSize, this.cellSize, this.columns * this.cellSize, rows * this.cellSize + 10, this.columns * this.cellSize, StatusReporterAlt.height - (this.offsetY - this.cellSize / 2) - 4, this.seats.size());
	}

	public final void moveSelection(int index, boolean confirm) {
		// A second confirm on the selected seat invokes the default menu; indexes outside the seat
		// list don't move the selection.
		if (confirm && this.selectedIndex == index && this.defaultMenu != null) {
			this.defaultMenu.invoke();
		}

		if (index >= 0 && index < this.seats.size()) {
			super.moveSelection(index, confirm);
		}

	}

	public final void release() {
	}
        public static void staticClinitSuperClone() {
        MultiME.classLoaded("wh");
        
        modeSingle = 1;
        modeMulti = 2;
        mode = modeSingle;
        }

	
        /**
         * Clears every static, so the next getInstance builds a new screen and the next activate
         * reloads the images.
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
