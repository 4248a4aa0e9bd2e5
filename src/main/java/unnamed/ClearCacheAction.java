package unnamed;

import multime.MultiME;

final class ClearCacheAction implements Action2 {
	static {
		MultiME.classLoaded("qd");
	}

	/**
	 * Menu action that opens the care grid (MenuBuilder2.buildOptionsMenu).
	 */
	public final void show() {
		MenuBuilder2.buildOptionsMenu();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
