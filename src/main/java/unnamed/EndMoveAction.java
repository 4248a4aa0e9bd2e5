package unnamed;

/** Copy B's end of the choosing on the home editor's map (twin of copy A's ResetBoardAction). */
final class EndMoveAction implements Action2 {
	private HomeBoard board;

	EndMoveAction(HomeBoard board) {
		this.board = board;
	}

	public final void show() {
		HomeBoard.resetMap();
	}
}
