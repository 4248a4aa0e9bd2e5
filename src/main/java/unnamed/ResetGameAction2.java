/*
 * Menu action that resets the session: clears the running flag and active screen, stops camera
 * following, restores the initial game state, then resets the logic and data singletons.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class ResetGameAction2 implements Action2 {
	static {
		MultiME.classLoaded("qq");
	}

	public final void show() {
		StatusReporterAlt.running = false;
		StatusReporterAlt.activeScreen = null;
		Camera.following = false;
		GameState3.getInstance().state = GameState3.getInstance().initialState;
		GameLogic.getInstance().reset();
		GameData.getInstance().reset();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
