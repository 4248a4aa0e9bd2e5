package unnamed;

import multime.MultiME;

final class ClearCacheAction implements Action2 {
	static {
		MultiME.classLoaded("qd");
	}

	/**
	 * Menu action that only clears the MenuBuilder2 cache.
	 */
	public final void show() {
		MenuBuilder2.clearCache();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
