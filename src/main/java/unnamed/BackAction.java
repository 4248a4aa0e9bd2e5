/*
 * Stateless menu action whose execute only delegates to HelpText.goBack to step back.
 */
package unnamed;

import multime.MultiME;

final class BackAction implements Action {

	static {
		MultiME.classLoaded("lm");
	}

	public final void execute() {
		HelpText.goBack();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lm");
	}

	public static void staticSuperCleaningRoutine() {}

}
