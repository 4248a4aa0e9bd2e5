package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

/**
 * Fields are cleared before the loader reset and the UI task run, so neither sees the old pending
 * screen, navigator or selection.
 */
final class GameResetTask implements Action2 {

    public final void show() {
        main.GameApp.state = 8;
        GameSession.getInstance().data = null;
        StatusReporterAlt.popupMenu.visible = false;
        ScreenStack.instance = null;
        SaveSystem.instance = null;
        Loader.instance.reset();
        // The UI task is optional; without one this step is skipped and the monsters are still
        // reset.
        if (Session.getInstance().ui.task != null) {
            Session.getInstance().ui.task.show();
        }
        Monsters.reset();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ox");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("ox");
    }
}

/*
GameResetTask - Sets the screen to 8 and clears the pending screen, the options box
visibility, the current navigator and the selection, then resets the loader,
runs the session's UI task if there is one and resets the monsters.
*/
