package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action to resume gameplay from menu.
 * Resets the server mode and closes menu.
 */
final class ResumeGameAction implements Action {
    static {
        MultiME.classLoaded("kn");
    }

    /**
     * Sets server mode to 0 and closes menu.
     */
    public final void execute() {
        // The server mode is set back to 0 on every resume, before the menu closes.
        Network.getInstance().setMode(0);
        GameCore.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kn");
    }

    public static void staticSuperCleaningRoutine() {}
}
