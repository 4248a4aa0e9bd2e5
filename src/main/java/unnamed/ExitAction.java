package unnamed;

import multime.MultiME;

final class ExitAction implements Action2 {
	static {
		MultiME.classLoaded("qg");
	}

	/**
	 * Opens the filter grid by animal type (MenuBuilder2.buildFilterMenu).
	 */
	public final void show() {
		MenuBuilder2.buildFilterMenu();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
