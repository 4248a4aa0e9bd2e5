package unnamed;

import main.GameCore;

import multime.MultiME;

final class ResetBoardsAction implements Action {

	private ScreenManager board;

	static {
		MultiME.classLoaded("iv");
	}

	ResetBoardsAction(ScreenManager board) {
		this.board = board;
	}

	/**
	 * Width and cursor Y go to -1 after clearing. redraw runs last so it sees both values reset.
	 */
	public final void execute() {
		ScreenManager.clear(this.board);
		ScreenManager.setWidth(this.board, -1);
		ScreenManager.setCursorY(board, -1);
		ScreenManager.redraw(board);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iv");
	}

	public static void staticSuperCleaningRoutine() {}

}
