/*
 * Resets every plot on a background thread. For each index in GameData.plots, it sends
 * setValue(sessionId, index, 100) to the server and sets the local slot to not pending with state
 * 37, then reports completion. The static running flag makes show() ignore calls while a run is in
 * progress.
 */
package unnamed;

import multime.MultiME;

final class ResetThread implements Action2, Runnable {

    private static boolean running;

    static {
        MultiME.classLoaded("tn");
        running = false;
    }

    public ResetThread() {
    }

    public final void show() {
        if(running)
            return;
        (new Thread(this)).start();
    }

    public final void run() {
        // The flag is raised here, inside the new thread, not in show(). It is cleared only after
        // the loop.
        running = true;

        main.StatusReporterAlt.showProgress(Texts2.resetStarted);

        int sessionId = GameData.sessionId;
        for(int idx = 0; idx < GameData.plots.size(); idx++) {

            // The server call comes before the local update of the same plot, so the local slot
            // changes only after the request for it is made.
            ServerClient.getInstance().setValue(sessionId, idx, 100);

            final PlayerSlot slot = (PlayerSlot) GameData.plots.elementAt(idx);

            slot.pending = false;
            slot.state = 37;
        }

        running = false;

        main.StatusReporterAlt.showMessage(Texts2.resetDone);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tn");
        running = false;
    }

    public static void staticSuperCleaningRoutine() {
        running = false;
    }
}
