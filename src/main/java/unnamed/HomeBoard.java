package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import main.StatusReporterAlt;

/**
 * Copy B's home editor (twin of copy A's ScreenManager): a screen over the player's own place
 * (AreaScene2), opened by the scene's menu there, whose cursor a cell of 24 map pixels the
 * direction keys move. Its menu (left soft key) adds a piece of the catalogue at the cursor
 * (PieceMenuItem, AddPieceAction: PIECE_ADD), picks the piece there to move it (then the left soft
 * key puts it at the cursor where the cell is free, MovePieceAction: PIECE_MOVE, and the right one
 * cancels, EndMoveAction), removes it (RemovePieceAction: PIECE_REMOVE) or starts over
 * (StartOverAction); the right soft key ends the editing. The HOME answer fills its pieces and
 * catalogue; their art is missing: plain fills.
 */
public final class HomeBoard extends BaseScreen {
	private static HomeBoard instance;
	/** The values of the soft keys and of the menu's entries. */
	private static final int MENU = 0;
	private static final int DONE = 1;
	private static final int ADD = 2;
	private static final int MOVE = 3;
	/** The home's pieces (MapObject2, kind 2) and the pieces that may be added (SpriteData): the HOME answer. */
	public static final Vector pieces = new Vector();
	public static final Vector catalogue = new Vector();
	/** The soft keys while no piece is being moved. */
	private final MenuItem3 menuItem = new MenuItem3(Strings2.DIALOG_TITLE, MENU);
	private final MenuItem3 doneItem = new MenuItem3(Strings2.closeLabel, DONE);

	/** Set while the editor's map must be drawn again; set while a piece or room is being chosen. */
	public static boolean needsRedraw;
	public static boolean dragging;
	/** The piece picked last. */
	private static MapObject2 selected;
	/** The entry waiting to be placed, -1 for none. */
	public int pendingIndex = -1;
	/** The cursor's cell, -1 for none. */
	private int cursorX = -1;
	private int cursorY = -1;
	/** Set to -1 when the editing starts over. */
	private int width = -1;
	/** The name of the piece being worked on. */
	private String label;
	/** The piece being moved: its frame and place. */
	private final Reward selection = new Reward();

	public static HomeBoard getInstance() {
		if (instance == null) {
			instance = new HomeBoard();
		}
		return instance;
	}

	/** Opens the editor over the own place, the cursor on the player's cell. */
	public void open() {
		clear(this);
		resetMap();
		activate();
	}

	/** The pieces and the catalogue of the HOME answer. */
	public static void load(DataInputStream in) throws IOException {
		Vector read = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			short frame = in.readShort();
			read.addElement(new MapObject2(2, in.readInt(), in.readInt(), 1, frame));
		}
		GameData.replace(pieces, read);
		read = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			SpriteData tile = new SpriteData();
			tile.baseId = in.readShort();
			tile.name = in.readUTF();
			tile.level = in.readInt();
			read.addElement(tile);
		}
		GameData.replace(catalogue, read);
	}

	/** The menu (left soft key), or the end of the editing (right). */
	public void onCommand(int value, int param) {
		if (value == DONE) {
			AreaScene2.getInstance().activate();
		} else if (value == MENU) {
			MapObject2 piece = pieceAt(cursorX, cursorY);
			Vector items = new Vector();
			items.addElement(new MenuItem3(Strings2.homeLabels[1], ADD, this));
			if (piece != null) {
				items.addElement(new MenuItem3(Strings2.homeLabels[2], MOVE, this));
				items.addElement(new MenuItem3(Strings2.homeLabels[3], new RemovePieceAction(piece)));
			}
			items.addElement(new MenuItem3(Strings2.homeLabels[4], new StartOverAction(this)));
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.homeLabels[0], items);
		}
	}

	/** The catalogue to add a piece from, or the piece at the cursor picked to be moved. */
	public void execute(int value) {
		if (value == ADD) {
			Vector items = new Vector();
			for (int i = 0; i < catalogue.size(); i++) {
				SpriteData tile = (SpriteData) catalogue.elementAt(i);
				items.addElement(new PieceMenuItem(tile.name, new AddPieceAction(this, tile, tile.name), tile, 0, tile.name, StatusReporterAlt.formatMoney(tile.level)));
			}
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.homeLabels[1], items);
		} else if (value == MOVE) {
			MapObject2 piece = pieceAt(cursorX, cursorY);
			select(piece);
			selection.phase = piece.spriteId;
			selection.x = piece.x;
			selection.y = piece.y;
			dragging = true;
			leftMenu = new MenuItem3(Strings2.homeLabels[5], new MovePieceAction(this, piece));
			rightMenu = new MenuItem3(Strings2.CANCEL, new EndMoveAction(this));
		}
	}

	/** The piece standing on the cell, or null. */
	private static MapObject2 pieceAt(int col, int row) {
		for (int i = 0; i < pieces.size(); i++) {
			MapObject2 piece = (MapObject2) pieces.elementAt(i);
			if (piece.x / 24 == col && piece.y / 24 == row) {
				return piece;
			}
		}
		return null;
	}

	public void update() {
		AreaScene2.getInstance().update();
	}

	/** The cursor (back on the player's cell once a piece is put or the editing started over) and the soft keys. */
	public void handleInput() {
		if (!dragging) {
			leftMenu = menuItem;
			rightMenu = doneItem;
		}
		if (cursorX < 0 || cursorY < 0) {
			cursorX = GameApp.player.x / 24;
			cursorY = GameApp.player.y / 24;
		}
		super.handleInput();
		if (StatusReporterAlt.isKeyPressed(2) && cursorY > 0) {
			cursorY--;
		} else if (StatusReporterAlt.isKeyPressed(8) && cursorY < World.rows - 1) {
			cursorY++;
		} else if (StatusReporterAlt.isKeyPressed(4) && cursorX > 0) {
			cursorX--;
		} else if (StatusReporterAlt.isKeyPressed(6) && cursorX < World.columns - 1) {
			cursorX++;
		}
	}

	/** The own place, its pieces (plain fills) and the cursor, red while a piece is moved. */
	public void drawContents(Graphics g) {
		AreaScene2.getInstance().drawBackground(g);
		int size = 24 * Entity.scale;
		g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
		g.setColor(0x8B5A2B);
		for (int i = 0; i < pieces.size(); i++) {
			MapObject2 piece = (MapObject2) pieces.elementAt(i);
			g.fillRect(piece.x / 24 * size + 2, piece.y / 24 * size + 2, size - 4, size - 4);
		}
		g.setColor(dragging ? 0xFF0000 : 0xFFFFFF);
		g.drawRect(cursorX * size, cursorY * size, size - 1, size - 1);
		StatusReporterAlt.resetGraphics(g);
		super.drawContents(g);
	}

	static int getCursorX(HomeBoard board) {
		return board.cursorX;
	}

	static int getCursorY(HomeBoard board) {
		return board.cursorY;
	}

	static void setCursorX(HomeBoard board, int value) {
		board.cursorX = value;
	}

	static void setCursorY(HomeBoard board, int value) {
		board.cursorY = value;
	}

	static void setWidth(HomeBoard board, int value) {
		board.width = value;
	}

	static void setLabel(HomeBoard board, String value) {
		board.label = value;
	}

	static Reward getSelection(HomeBoard board) {
		return board.selection;
	}

	/** Whether the cursor's cell is taken: only open ground (80) that no piece stands on takes a piece. */
	static boolean isOccupied(HomeBoard board, SpriteData tile) {
		return World.tileAt(board.cursorX * 24, board.cursorY * 24) != 80 || pieceAt(board.cursorX, board.cursorY) != null;
	}

	/** Drops the piece being worked on. */
	static void clear(HomeBoard board) {
		board.pendingIndex = -1;
		board.cursorX = -1;
		board.label = null;
		selected = null;
	}

	static void redraw(HomeBoard board) {
		needsRedraw = true;
	}

	static void select(MapObject2 piece) {
		selected = piece;
	}

	/** The pieces the editor adds (PlaceBlockAction) are kind 2; they stand a unit lower. */
	static boolean isMovable(MapObject2 piece) {
		return piece.objectId == 2;
	}

	/** Ends any choosing on the map and draws it again. */
	static void resetMap() {
		selected = null;
		dragging = false;
		needsRedraw = true;
	}
}
