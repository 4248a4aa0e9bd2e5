/*
 * On a new thread, walks GameData.animals once and, for each unit whose needs[0] or needs[1] flag
 * is set, sends a feed request with item table[10] or table[9] when that item is in stock.
 * Progress reads as the prefix plus "index/total)" for each unit. Each unit with a flag set gets a
 * text bubble. One summary message then tells whether any request went out. The whole pass is
 * skipped while PollingFetcher.verified is set.
 */
package unnamed;

import main.StatusReporterAlt;

import java.util.Vector;

import multime.MultiME;

final class ApplyItemsTask implements Action2, Runnable {

    /**
     * show returns at once, and the feed loop with its sleeps runs on the thread started here.
     */
    public final void show() {
        new Thread(this).start();
    }

    public final void run() {
        if (PollingFetcher.verified) {
            return;
        }

        Vector units = GameData.animals;
        int applied = 0;

        // Progress counts from 1, so three units show 1/3, 2/3 and 3/3.
        for (int index = 0; index < units.size(); index++) {
            StatusReporterAlt.showProgress(new StringBuffer().append(Texts2.progressPrefix)
                                             .append(index + 1).append('/').append(units.size()).append(")").toString());

            Unit unit = (Unit) units.elementAt(index);
            // text stays empty when neither flag is set, and no bubble is made for that unit.
            String text = "";

            if (unit.needs[0]) {
                if (Utils.getItemCount(EmptyTask.table[10]) > 0) {
                    ServerClient.getInstance().feed(GameData.mapId, unit.slot, EmptyTask.table[10]);
                    // Waits 100 ms after each feed request before going on.
                    Utils.sleep(100);
                    text = Texts2.fedFoodText;
                    applied = 1;
                } else {
                    text = Texts2.noFoodText;
                }
            }

            if (unit.needs[1]) {
                if (Utils.getItemCount(EmptyTask.table[9]) > 0) {
                    ServerClient.getInstance().feed(GameData.mapId, unit.slot, EmptyTask.table[9]);
                    Utils.sleep(100);
                    // The separator is added only when the first flag already wrote text, so a
                    // unit needing both gets the two texts joined by ", ".
                    if (!text.equals("")) {
                        text = new StringBuffer().append(text).append(", ").toString();
                    }
                    text = new StringBuffer().append(text).append(Texts2.fedDrinkText).toString();
                    applied = 1;
                } else {
                    if (!text.equals("")) {
                        text = new StringBuffer().append(text).append(", ").toString();
                    }
                    text = new StringBuffer().append(text).append(Texts2.noDrinkText).toString();
                }
            }

            if (!text.equals("")) {
                // The bubble is placed 45 pixels above the unit's position.
                unit.bubble = new TextBubble(25, text, (byte) 0);
                unit.bubble.setPosition(unit.x, unit.y - 45);
            }
        }

        // applied is 1 when at least one feed request was sent for any unit in the pass.
        if (applied != 0) {
            StatusReporterAlt.showMessage(Texts2.feedDoneMessage);
        } else {
            StatusReporterAlt.showMessage(Texts2.feedNoneMessage);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("oz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("oz");
    }
}

/*
ApplyItemsTask - On its own thread, uses item 10 or 9 of the table on every unit
whose first or second flag is set, showing progress and a text bubble per unit.
*/
