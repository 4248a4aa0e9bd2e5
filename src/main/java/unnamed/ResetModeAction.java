package unnamed;

import multime.MultiME;

final class ResetModeAction implements Action2
{
    /**
     * The server mode goes back to 0 before the menu closes.
     */
    public final void show() {
        Engine.getInstance().setMode(0);
        main.StatusReporterAlt.closeMenu();
    }

    static {
        MultiME.classLoaded("wz");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wz");
    }

    public static void staticSuperCleaningRoutine() {}
}
