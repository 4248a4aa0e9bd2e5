package unnamed;

import multime.MultiME;

final class ShowConfirmDialogAction implements Action2
{
    /**
     * Confirming runs RefreshAction4, which refreshes the engine and then closes the menu.
     */
    public final void show() {
        main.StatusReporterAlt.showDialog(Strings2.confirmTitle,
            new RefreshAction4());
    }

    static {
        MultiME.classLoaded("wu");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wu");
    }

    public static void staticSuperCleaningRoutine() {}
}
