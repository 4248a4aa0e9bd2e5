/*
 * Second step after ChangeLevelAction: passes the board's cursor values along, then loads the
 * level and message that step handed over.
 */
package unnamed;

import multime.MultiME;

final class ShowMenuAction implements Action {

	private ChangeLevelAction owner;
	private final int level;
	private final String message;

	static {
		MultiME.classLoaded("is");
	}

	ShowMenuAction(ChangeLevelAction owner, int level, String message) {
		this.owner = owner;
		this.level = level;
		this.message = message;
	}

	public final void execute() {
		ScreenManager.setCursorY(owner.board, ScreenManager.getCursorX(owner.board));
		// This runs after the line above, so width gets the new cursor Y, which is the old cursor
		// X: cursor X 5 gives cursor Y 5 and width 5.
		ScreenManager.setWidth(owner.board, ScreenManager.getCursorY(owner.board));
		ScreenManager.loadLevel(owner.board, level, message);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("is");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
