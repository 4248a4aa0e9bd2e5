/*
 * Menu action that opens a dialog with the reset prompt and hands it a new ResetGameAction2.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class OpenHelpAction implements Action2 {
	static {
		MultiME.classLoaded("qn");
	}

	public final void show() {
		StatusReporterAlt.showDialog(Strings2.resetPrompt, new ResetGameAction2());
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
