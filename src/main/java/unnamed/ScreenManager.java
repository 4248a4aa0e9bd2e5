package unnamed;

/**
 * Copy A's home editor: a screen over the player's home where pieces are added (PlaceBlockAction),
 * moved to the cursor's cell (PlaceTileAction), cleared (ResetBoardAction, ResetBoardsAction), and
 * where another room is chosen (ChangeLevelAction, ShowMenuAction). Cells are 24 map pixels. The
 * actions reach its fields through the static accessors. Nothing in the first commit opens it.
 */
public final class ScreenManager extends Screen2 {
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

	/** The editor's soft keys carry their own actions. */
	public void handleEvent(int value, int param) {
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

	/** Whether the cursor's cell is taken: only open ground (80) takes a piece. */
	static boolean isOccupied(ScreenManager board, TileInfo tile) {
		return Config.tileAt(board.cursorX * 24, board.cursorY * 24) != 80;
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
