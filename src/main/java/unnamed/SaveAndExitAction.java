package unnamed;

import multime.MultiME;

final class SaveAndExitAction implements Action {
	static {
		MultiME.classLoaded("dn");
	}

	public final void execute() {
		// The first menu is built before the worker is started.
		HelperMenus.buildFirstMenu();
		HelperMenus.startWorker();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dn");
	}

	public static void staticSuperCleaningRoutine() {}
}
