/*
 * Applies one held item to every plot that is at stage 0 or at stage 6 and above, on a thread
 * started by show(). For each such plot it sends a setItem request with GameData.ownerId and the
 * plot index. A single message at the end reports whether any plot qualified.
 */
package unnamed;

import multime.MultiME;

final class ApplyItemTask implements Action2, Runnable {
    private EntityRecord r;

    static {
        MultiME.classLoaded("ou");
    }

    public ApplyItemTask(EntityRecord r) { this.r = r; }

    /**
     * The plot's index in GameData.plots is used as the server slot. An item id of -1 clears that
     * slot.
     */
    private static void apply(int librarySlot, int itemId) { ServerClient serverClient = ServerClient.getInstance(); int n = GameData.ownerId; serverClient.setItem(n, librarySlot, itemId); }

    public final void run() {

        if (PollingFetcher.verified) {
            return;
        }
        main.StatusReporterAlt.showProgress(Texts.applyingProgress);
        boolean applied = false;
        for (int i = 0; i < GameData.plots.size(); ++i) {
            // The record is checked on every pass, but this loop never lowers its count, so here
            // only a record that is null or at zero stops the run.
            if (this.r == null || this.r.count == 0) {
                main.StatusReporterAlt.showMessage(Texts.outOfApplyItem);
                return;
            }
            PlayerSlot plot;
            if ((plot = (PlayerSlot) GameData.plots.elementAt(i)).stage >= 6 || plot.stage == 0) {
                // Remove the item already in place first
                if (plot.appliedItem != -1) {
                    apply(i, -1);
                    // Pause between the clearing request and the new one; the length is scaled by
                    // MenuBuilder2.seed inside Utils.sleep.
                    Utils.sleep(20);
                }
                apply(i, this.r.id);
                applied = true;
            }
        }
        if (applied) {
            main.StatusReporterAlt.showMessage(Texts.applyDone);
        } else {
            main.StatusReporterAlt.showMessage(Texts.noPlotsReady);
        }
    }

    public final void show() { new Thread(this).start(); }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ou");
    }

    public static void staticSuperCleaningRoutine() {}
}
