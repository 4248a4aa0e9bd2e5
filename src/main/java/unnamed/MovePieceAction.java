package unnamed;

/** Copy B's move of the picked piece to the home editor's cursor (twin of copy A's PlaceTileAction): PIECE_MOVE. */
final class MovePieceAction implements Action2 {
	private HomeBoard board;
	private final MapObject2 piece;

	MovePieceAction(HomeBoard board, MapObject2 piece) {
		this.board = board;
		this.piece = piece;
	}

	public final void show() {
		// Nothing happens when the cursor's cell is taken.
		if (HomeBoard.isOccupied(board, Drawer.getSpriteData(piece.spriteId))) {
			return;
		}
		MarkService.getInstance().place(HomeBoard.getSelection(board).phase, HomeBoard.getSelection(board).x, HomeBoard.getSelection(board).y, HomeBoard.getCursorX(board), HomeBoard.getCursorY(board), piece.layer);
		HomeBoard.needsRedraw = false;
		board.pendingIndex = -1;
		// Cursor X of -1, together with dragging set to false, ends the placing state before the
		// piece is selected.
		HomeBoard.setCursorX(board, -1);
		HomeBoard.dragging = false;
		HomeBoard.select(piece);
		// A movable piece is nudged down by one unit after placement.
		if (HomeBoard.isMovable(piece)) {
			piece.y++;
		}
		HomeBoard.redraw(board);
	}
}
