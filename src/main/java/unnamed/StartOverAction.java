package unnamed;

/** Copy B's fresh start of the home editor (twin of copy A's ResetBoardsAction): the piece and the cursor are dropped. */
final class StartOverAction implements Action2 {
	private HomeBoard board;

	StartOverAction(HomeBoard board) {
		this.board = board;
	}

	public final void show() {
		HomeBoard.clear(this.board);
		HomeBoard.setWidth(this.board, -1);
		HomeBoard.setCursorY(this.board, -1);
		HomeBoard.redraw(this.board);
	}
}
