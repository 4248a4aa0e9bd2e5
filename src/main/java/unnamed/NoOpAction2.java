/*
 * An action whose show does nothing: picking it leaves every screen and network state as it was.
 */
package unnamed;

import multime.MultiME;

final class NoOpAction2 implements Action2 {
    static {
        MultiME.classLoaded("wm");
    }

	public final void show() {
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wm");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
