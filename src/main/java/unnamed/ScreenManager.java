package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's home editor: a screen over the player's own place (AreaScene), opened by the scene's
 * menu there, whose cursor a cell of 24 map pixels the direction keys move. Its menu (left soft
 * key) adds a piece of the catalogue at the cursor (RecipeMenuItem, PlaceBlockAction: PIECE_ADD),
 * picks the piece there to move it (then the left soft key puts it at the cursor where the cell is
 * free, PlaceTileAction: PIECE_MOVE, and the right one cancels, ResetBoardAction), removes it
 * (RemoveItemAction: PIECE_REMOVE) or starts over (ResetBoardsAction); the right soft key ends
 * the editing. The HOME answer fills its pieces and catalogue; their art is missing: plain fills.
 * The actions reach its fields through the static accessors. Not created: the room change
 * (ChangeLevelAction, ShowMenuAction). Twin: HomeBoard (copy B).
 */
public final class ScreenManager extends Screen2 {
	private static ScreenManager instance;
	/** The values of the soft keys and of the menu's entries. */
	private static final int MENU = 0;
	private static final int DONE = 1;
	private static final int ADD = 2;
	private static final int MOVE = 3;
	/** The home's pieces (MapObject, kind 2) and the pieces that may be added (TileInfo): the HOME answer. */
	public static final Vector pieces = new Vector();
	public static final Vector catalogue = new Vector();
	/** The soft keys while no piece is being moved. */
	private final MenuItem menuItem = new MenuItem(Strings.DIALOG_TITLE, MENU);
	private final MenuItem doneItem = new MenuItem(Strings.close, DONE);

	/** Set while the editor's map must be drawn again; set while a piece or room is being chosen. */
	public static boolean needsRedraw;
	public static boolean dragging;
	/** The piece picked last. */
	private static MapObject selected;
	/** The entry waiting to be placed, -1 for none. */
	public int pendingIndex = -1;
	/** The cursor's cell, -1 for none; during a room change the room's code. */
	private int cursorX = -1;
	private int cursorY = -1;
	/** The cell the player is taken to, -1 for none. */
	private int x = -1;
	private int y = -1;
	/** The room being loaded, -1 for none. */
	private int width = -1;
	/** The name of the piece or room being worked on. */
	private String label;
	/** The piece being moved: its frame and place. */
	private final Selection selection = new Selection();

	public static ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	/** Opens the editor over the own place, the cursor on the player's cell. */
	public void open() {
		clear(this);
		resetMap();
		onEnter();
	}

	/** The pieces and the catalogue of the HOME answer. */
	public static void load(DataInputStream in) throws IOException {
		Vector read = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			short frame = in.readShort();
			read.addElement(new MapObject(2, in.readInt(), in.readInt(), 1, frame));
		}
		GameState.replace(pieces, read);
		read = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			TileInfo tile = new TileInfo();
			tile.id = in.readShort();
			tile.label = in.readUTF();
			tile.price = in.readInt();
			read.addElement(tile);
		}
		GameState.replace(catalogue, read);
	}

	/** The menu (left soft key), or the end of the editing (right). */
	public void handleEvent(int value, int param) {
		if (value == DONE) {
			AreaScene.getInstance().onEnter();
		} else if (value == MENU) {
			MapObject piece = pieceAt(cursorX, cursorY);
			Vector items = new Vector();
			items.addElement(new MenuItem(Strings.homeLabels[1], ADD, this));
			if (piece != null) {
				items.addElement(new MenuItem(Strings.homeLabels[2], MOVE, this));
				items.addElement(new MenuItem(Strings.homeLabels[3], new RemoveItemAction(piece)));
			}
			items.addElement(new MenuItem(Strings.homeLabels[4], new ResetBoardsAction(this)));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.homeLabels[0], items);
		}
	}

	/** The catalogue to add a piece from, or the piece at the cursor picked to be moved. */
	public void onDialogChoice(int value) {
		if (value == ADD) {
			Vector items = new Vector();
			for (int i = 0; i < catalogue.size(); i++) {
				TileInfo tile = (TileInfo) catalogue.elementAt(i);
				items.addElement(new RecipeMenuItem(tile.label, new PlaceBlockAction(this, tile, tile.label), tile, 0, tile.label, GameCore.formatMoney(tile.price)));
			}
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.homeLabels[1], items);
		} else if (value == MOVE) {
			MapObject piece = pieceAt(cursorX, cursorY);
			select(piece);
			selection.frame = piece.frame;
			selection.x = piece.x;
			selection.y = piece.y;
			dragging = true;
			activeMenu = new MenuItem(Strings.homeLabels[5], new PlaceTileAction(this, piece));
			menu = new MenuItem(Strings.CANCEL, new ResetBoardAction(this));
		}
	}

	/** The piece standing on the cell, or null. */
	private static MapObject pieceAt(int col, int row) {
		for (int i = 0; i < pieces.size(); i++) {
			MapObject piece = (MapObject) pieces.elementAt(i);
			if (piece.x / Config.tileSize == col && piece.y / Config.tileSize == row) {
				return piece;
			}
		}
		return null;
	}

	public void update() {
		AreaScene.getInstance().update();
	}

	/** The cursor (back on the player's cell once a piece is put or the editing started over) and the soft keys. */
	public void updateInput() {
		if (!dragging) {
			activeMenu = menuItem;
			menu = doneItem;
		}
		if (cursorX < 0 || cursorY < 0) {
			cursorX = GameMidlet.player.x / Config.tileSize;
			cursorY = GameMidlet.player.y / Config.tileSize;
		}
		super.updateInput();
		if (GameCore.isKeyPressed(2) && cursorY > 0) {
			cursorY--;
		} else if (GameCore.isKeyPressed(8) && cursorY < Config.mapHeight - 1) {
			cursorY++;
		} else if (GameCore.isKeyPressed(4) && cursorX > 0) {
			cursorX--;
		} else if (GameCore.isKeyPressed(6) && cursorX < Config.mapWidth - 1) {
			cursorX++;
		}
	}

	/** The own place, its pieces (plain fills) and the cursor, red while a piece is moved. */
	public void paint(Graphics g) {
		AreaScene.getInstance().render(g);
		int size = Config.tileSize * Actor.unitSize;
		g.translate(-Camera2.getInstance().x, -Camera2.getInstance().y);
		g.setColor(0x8B5A2B);
		for (int i = 0; i < pieces.size(); i++) {
			MapObject piece = (MapObject) pieces.elementAt(i);
			g.fillRect(piece.x / Config.tileSize * size + 2, piece.y / Config.tileSize * size + 2, size - 4, size - 4);
		}
		g.setColor(dragging ? 0xFF0000 : 0xFFFFFF);
		g.drawRect(cursorX * size, cursorY * size, size - 1, size - 1);
		GameCore.drawHud(g);
		super.paint(g);
	}

	static int getCursorX(ScreenManager board) {
		return board.cursorX;
	}

	static int getCursorY(ScreenManager board) {
		return board.cursorY;
	}

	static void setCursorX(ScreenManager board, int value) {
		board.cursorX = value;
	}

	static void setCursorY(ScreenManager board, int value) {
		board.cursorY = value;
	}

	static int getX(ScreenManager board) {
		return board.x;
	}

	static int getY(ScreenManager board) {
		return board.y;
	}

	static void setX(ScreenManager board, int value) {
		board.x = value;
	}

	static void setY(ScreenManager board, int value) {
		board.y = value;
	}

	static void setWidth(ScreenManager board, int value) {
		board.width = value;
	}

	static void setLabel(ScreenManager board, String value) {
		board.label = value;
	}

	static Selection getSelection(ScreenManager board) {
		return board.selection;
	}

	/** The player goes to the cursor's cell, or stays (-1) without a cursor. */
	static void prepare(ScreenManager board) {
		board.x = board.cursorX;
		board.y = board.cursorY;
	}

	/** The room is loaded once the world map shows again (Config.pendingLevel). */
	static void loadLevel(ScreenManager board, int level, String name) {
		board.label = name;
		Config.pendingLevel = level;
		needsRedraw = true;
	}

	/** Whether the cursor's cell is taken: only open ground (80) that no piece stands on takes a piece. */
	static boolean isOccupied(ScreenManager board, TileInfo tile) {
		return Config.tileAt(board.cursorX * Config.tileSize, board.cursorY * Config.tileSize) != 80 || pieceAt(board.cursorX, board.cursorY) != null;
	}

	/** Drops the piece being worked on. */
	static void clear(ScreenManager board) {
		board.pendingIndex = -1;
		board.cursorX = -1;
		board.label = null;
		selected = null;
	}

	static void redraw(ScreenManager board) {
		needsRedraw = true;
	}

	static void select(MapObject piece) {
		selected = piece;
	}

	/** The pieces the editor adds (PlaceBlockAction) are kind 2; they stand a unit lower. */
	static boolean isMovable(MapObject piece) {
		return piece.tileId == 2;
	}

	/** Ends any choosing on the map and draws it again. */
	static void resetMap() {
		selected = null;
		dragging = false;
		needsRedraw = true;
	}
}
