package unnamed;

import multime.MultiME;

final class RefreshAction4 implements Action2
{
    /**
     * The refresh runs before the menu closes.
     */
    public final void show() {
        Engine.getInstance().refresh(0);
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
