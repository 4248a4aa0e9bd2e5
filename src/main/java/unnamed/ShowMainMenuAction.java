/*
 * Shows the resume label with a new ResumeGameAction, which sets network mode 0 and closes the
 * menu.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

/** Action to display main menu. */
final class ShowMainMenuAction implements Action {
	static {
		MultiME.classLoaded("ki");
	}

	public final void execute() {
		GameCore.showMenu(Strings.resumeLabel, new ResumeGameAction());
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ki");
	}

	public static void staticSuperCleaningRoutine() {}
}
