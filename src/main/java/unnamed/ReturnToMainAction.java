/*
 * Returns to the menu through GameCore and then disconnects the Network singleton, in that order.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class ReturnToMainAction implements Action {
	static {
		MultiME.classLoaded("dd");
	}

	public final void execute() {
		GameCore.returnToMenu();
		Network.getInstance().disconnect();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dd");
	}

	public static void staticSuperCleaningRoutine() {}
}
