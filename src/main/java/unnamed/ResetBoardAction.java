/*
 * Menu action that resets the map through the static ScreenManager.resetMap each time it executes.
 */
package unnamed;

import multime.MultiME;

final class ResetBoardAction implements Action {

	private ScreenManager board;

	static {
		MultiME.classLoaded("iq");
	}

	ResetBoardAction(ScreenManager board) {
		this.board = board;
	}

	public final void execute() {
		ScreenManager.resetMap();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iq");
	}

	public static void staticSuperCleaningRoutine() {}

}
