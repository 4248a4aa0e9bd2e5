package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class FeedAllTask implements Action2, Runnable {

    public final void show() {
        // The running flag stops show from starting another run while one is in progress.
        if (running) {
            return;
        }
        new Thread(this).start();
    }

    public final void run() {
        if (PollingFetcher.verified) return;
        running = true;
        StatusReporterAlt.showProgress(Texts2.feedAllMessage);
        int fed = 0;
        int mapId = GameData.mapId;
        // The slot's position in GameData.plots is sent as the slot id.
        for (int index = 0; index < GameData.plots.size(); index++) {
            PlayerSlot slot = (PlayerSlot) GameData.plots.elementAt(index);
            if (slot.needsTreatment) {
                // Running out stops the whole pass, so later slots are not fed and no done message
                // is shown. running is cleared on every exit so a later show can start.
                if (Utils.getItemCount(EmptyTask.table[12]) <= 0) {
                    StatusReporterAlt.showMessage(Texts2.noFoodMessage);
                    running = false;
                    return;
                }
                ServerClient.getInstance().feed(mapId, index, EmptyTask.table[12]);
                fed = 1;
                Utils.sleep(20);
            }
            if (slot.needsClearing) {
                if (Utils.getItemCount(EmptyTask.table[13]) <= 0) {
                    StatusReporterAlt.showMessage(Texts2.noDrinkMessage);
                    running = false;
                    return;
                }
                ServerClient.getInstance().feed(mapId, index, EmptyTask.table[13]);
                fed = 1;
                Utils.sleep(20);
            }
        }
        running = false;
        if (fed != 0) {
            StatusReporterAlt.showMessage(Texts2.feedAllDoneMessage);
        } else {
            StatusReporterAlt.showMessage(Texts2.feedAllNoneMessage);
        }
    }

    public static void staticClinitSuperClone() {
        // Both static routines leave running false.
        MultiME.classLoaded("pb");
        running = false;
    }

    public static void staticSuperCleaningRoutine() {
        running = false;
    }

    private static boolean running;

    static {
        MultiME.classLoaded("pb");
        running = false;
    }
}

/*
FeedAllTask - Feeds all hungry/thirsty slots using configured food and drink items.

Runs on its own thread. For each slot flagged as hungry or thirsty it uses
item 12 or 13 of the table, waiting 20 ms after each, and stops with a
message as soon as one of those items runs out.
*/
