package unnamed;

import multime.MultiME;

final class OpenUtilitiesAction implements Action {
	static {
		MultiME.classLoaded("dn");
	}

	public final void execute() {
		// The utilities menu is built before the worker is started.
		HelperMenus.buildUtilitiesMenu();
		HelperMenus.startWorker();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dn");
	}

	public static void staticSuperCleaningRoutine() {}
}
