/*
 * Menu action that resets StatusReporterAlt first and then asks the Engine singleton to return to
 * the menu.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class ReturnToMenuTask implements Action2 {

    public final void show() {
        StatusReporterAlt.reset();
        Engine.getInstance().returnToMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pi");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pi");
    }
}

/*
ReturnToMenuTask - Calls {@link StatusReporterAlt#reset} and {@link Engine#returnToMenu}.
*/
