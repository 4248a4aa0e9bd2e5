/*
 * Runs a harvest pass on a background thread: show() starts a new thread whose run() sends a
 * collect request for each plot whose slot frame is 5. It uses the plot's index in GameData.plots
 * as the request index. If any plot was collected, it then opens a two-entry follow-up menu;
 * otherwise it shows a message.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class CollectThread implements Action2, Runnable {

    static {
        MultiME.classLoaded("to");
    }

    public CollectThread() {
    }

    public final void show() {
        (new Thread(this)).start();
    }

    public final void run() {
        // Does nothing at all while PollingFetcher.verified is set: no progress text, no requests,
        // no message.
        if(PollingFetcher.verified)
            return;
        main.StatusReporterAlt.showProgress(Texts2.collectStarted);
        int sessionId = GameData.sessionId;
        Vector slots = GameData.plots;
        boolean slotsActive = false;

        PlayerSlot playerSlot;
        for(int idx = 0; idx < slots.size(); idx++)
            if((playerSlot = (PlayerSlot)slots.elementAt(idx)).frame == 5) {
                ServerClient.getInstance().collect(sessionId, idx);
                slotsActive = true;
            }

        if(slotsActive) {
            // Pauses through Utils.sleep(200) before replacing the progress display with the menu.
            Utils.sleep(200);
            Vector vector = new Vector();
            vector.addElement(new MenuItem3(Texts2.menuLabels[0], new ShowListAction()));
            vector.addElement(main.StatusReporterAlt.backItem);
            main.StatusReporterAlt.showMenu(Texts2.menuLabels[1], vector);
        } else {
            main.StatusReporterAlt.showMessage(Texts2.nothingToCollect);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("to");
    }

    public static void staticSuperCleaningRoutine() {}
}
