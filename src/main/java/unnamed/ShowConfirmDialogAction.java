package unnamed;

import multime.MultiME;

final class ShowConfirmDialogAction implements Action2
{
    /**
     * Confirming runs ResetModeAction, which sets the server mode back to 0 and then closes the menu.
     */
    public final void show() {
        main.StatusReporterAlt.showDialog(Strings2.confirmTitle,
            new ResetModeAction());
    }

    static {
        MultiME.classLoaded("wu");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wu");
    }

    public static void staticSuperCleaningRoutine() {}
}
