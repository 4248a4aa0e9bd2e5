/*
 * An action whose show does nothing, for entries that must carry an action but change no state.
 */
package unnamed;

import multime.MultiME;

final class IdleAction implements Action2 {
    static {
        MultiME.classLoaded("wn");
    }

	public final void show() {
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wn");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
