/*
 * Calls select(1, option) on the ObjectService instance with the option fixed at construction,
 * then pops the current screen.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class SelectOptionAction implements Action2 {
    static {
        MultiME.classLoaded("wo");
    }

	private final int option;

	/**
	 * The option is stored once and reused on every show.
	 */
	SelectOptionAction(int option) {
		this.option = option;
	}

	public final void show() {
		ObjectService.instance().select(1, this.option);
		StatusReporterAlt.popScreen();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wo");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
