package unnamed;

/** Copy B's addition of a piece at the home editor's cursor (twin of copy A's PlaceBlockAction): PIECE_ADD. */
final class AddPieceAction implements Action2 {
	private HomeBoard board;
	private final SpriteData block;
	private final String name;

	AddPieceAction(HomeBoard board, SpriteData block, String name) {
		this.board = board;
		this.block = block;
		this.name = name;
	}

	/** Cursor cells convert to map pixels at 24 per cell, so cell (2, 5) gives (48, 120). */
	public final void show() {
		MapObject2 piece = new MapObject2(2, HomeBoard.getCursorX(board) * 24, HomeBoard.getCursorY(board) * 24, 1, block.baseId);
		MarkService.getInstance().add(piece);
		HomeBoard.setLabel(board, name);
	}
}
