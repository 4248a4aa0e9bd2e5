/*
 * Menu action that drops the current selection into the board's cursor cell unless that cell is
 * taken. It then ends the drag, selects the placed piece, plays a sound and redraws.
 */
package unnamed;

import multime.MultiME;

final class PlaceTileAction implements Action {

	private ScreenManager board;
	private final MapObject piece;

	static {
		MultiME.classLoaded("ip");
	}

	PlaceTileAction(ScreenManager board, MapObject piece) {
		this.board = board;
		this.piece = piece;
	}

	public final void execute() {
		// Nothing happens when the cursor's cell is taken.
		if(ScreenManager.isOccupied(board, GraphicsUtil.getTileInfo(piece.frame))) return;
		// Passes the selection's frame and old position, the target cell and the piece's alpha to
		// InventoryManager.
		InventoryManager.getInstance().place(ScreenManager.getSelection(board).frame, ScreenManager.getSelection(board).x, ScreenManager.getSelection(board).y, ScreenManager.getCursorX(board), ScreenManager.getCursorY(board), piece.alpha);
		ScreenManager.needsRedraw = false;
		board.pendingIndex = -1;
		// Clearing cursor X and dragging undoes what ChangeLevelAction set when the drag began.
		ScreenManager.setCursorX(board, -1);
		ScreenManager.dragging = false;
		ScreenManager.select(piece);
		if(ScreenManager.isMovable(piece)) ((Actor) piece).y++;
		Config.playSound(Config.SOUND_PLACE);
		ScreenManager.redraw(board);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ip");
	}

	public static void staticSuperCleaningRoutine() {}
}
