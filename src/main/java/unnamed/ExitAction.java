package unnamed;

import multime.MultiME;

final class ExitAction implements Action2 {
	static {
		MultiME.classLoaded("qg");
	}

	/**
	 * Delegates to MenuBuilder2.exit and changes no state here.
	 */
	public final void show() {
		MenuBuilder2.exit();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
