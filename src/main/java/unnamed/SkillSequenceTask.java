/*
 * Uses one chosen item on the player's plots on a background thread. It is built with level -1 to
 * list every held record whose id is 111 to 115 as a button. Each button carries a new instance
 * with that record's id, and choosing one starts the thread. A static flag keeps a second run from
 * starting while one is active.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class SkillSequenceTask implements Action2, Runnable {
    /**
     * Shared by all instances. It is set while a run is under way and cleared on every return
     * after that point.
     */
    private static boolean running;
    /**
     * Either -1 for the chooser, or the item id to apply.
     */
    private int level;

    static {
        MultiME.classLoaded("ok");
        running = false;
    }

    public SkillSequenceTask(int level) { this.level = level; }

    public final void show() {
        // Level -1 lists the held items with ids 111..115 as choices
        if (this.level == -1) {
            Vector skills = GameData.records;
            Vector items = new Vector();
            for (int i = 0; i < skills.size(); i++) {
                EntityRecord s;
                if ((s = (EntityRecord) skills.elementAt(i)).id >= 111 && s.id <= 115) {
                    ItemInfo positions = GameData.findItem(s.id);
                    String attack = "";
                    attack = attack + positions.name;
                    // The button label is the item name followed by the held count, for example
                    // "name(3)".
                    attack = attack + "(" + s.count + ")";
                    items.addElement(new ItemIconEntry(attack, new SkillSequenceTask(s.id), positions));
                }
            }
            if (items.size() > 0) {
                // Hands the entries to ButtonLayout for display. If there are no entries, a
                // message is shown instead.
                ButtonLayout.layoutButtons(items);
                return;
            }
            main.StatusReporterAlt.showMessage(Texts.noSequenceItems);
            return;
        }
        if (running) {
            return;
        }
        new Thread(this).start();
    }

    public final void run() {

        if (PollingFetcher.verified) {
            return;
        }
        running = true;
        main.StatusReporterAlt.showProgress(Texts.applyingItems);
        int k = 0;
        int action = GameData.ownerId;
        for (int l = 0; l < GameData.plots.size(); l++) {
            PlayerSlot plot;
            // Ids up to table[1] are treated as care items. They go only to plots that need care
            // or have health below 95, and the held count is checked before each use. Larger ids
            // go to every plot with no count check.
            if (this.level <= EmptyTask.table[1]) {
                if ((plot = (PlayerSlot) GameData.plots.elementAt(l)).needsCare || plot.health < 95) {
                    // This loop does not lower the count, so the check only catches a count
                    // already at zero or less.
                    if (Utils.getItemCount(this.level) <= 0) {
                        main.StatusReporterAlt.showMessage(Texts.outOfCareItem);
                        running = false;
                        return;
                    }
                    ServerClient.getInstance().useItem(action, l, this.level);
                    k = 1;
                    Utils.sleep(20);
                }
            } else {
                ServerClient.getInstance().useItem(action, l, this.level);
                k = 1;
                Utils.sleep(20);
            }
        }
        if (k != 0) {
            main.StatusReporterAlt.showMessage(Texts.itemsApplied);
        } else {
            main.StatusReporterAlt.showMessage(Texts.nothingToApply);
        }
        running = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ok");
        running = false;
    }

    public static void staticSuperCleaningRoutine() {
        running = false;
    }
}
