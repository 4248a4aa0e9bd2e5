/*
 * Harvests grown, fully healthy animals of one type, or of every type, on a background thread
 * started by show(). Each matching animal gets a bubble saying it is not grown, not healthy or
 * harvested, and harvested ones trigger a server request. If anything was harvested, a follow-up
 * menu is shown; otherwise a message is shown.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class HarvestAllTask implements Action2, Runnable {
    /**
     * The animal type to harvest. -1 matches every type.
     */
    private int monsterId;

    static {
        MultiME.classLoaded("on");
    }

    public HarvestAllTask(int monsterId) { this.monsterId = monsterId; }

    public final void show() { new Thread(this).start(); }

    public final void run() {

        if (PollingFetcher.verified) {
            return;
        }
        main.StatusReporterAlt.showProgress(Texts.harvesting);
        byte harvested = 0;
        Vector enemies;
        // Walks GameData.animals from the last entry to the first. This loop does not remove any
        // entries.
        for (int i = (enemies = GameData.animals).size() - 1; i >= 0; i--) {
            Unit battleRenderer = (Unit) enemies.elementAt(i);
            if (this.monsterId == battleRenderer.type || this.monsterId == -1) {
                // Age must exceed growTime * 60. With growTime 5, age 300 still counts as not
                // grown and 301 passes.
                if (battleRenderer.age <= Monsters.getInfo(battleRenderer.type).growTime * 60) {
                    battleRenderer.bubble = new TextBubble(25, Texts.notGrownText, (byte) 0);
                    battleRenderer.bubble.setPosition(battleRenderer.x, battleRenderer.y - 45);
                } else if (battleRenderer.health < 100) {
                    battleRenderer.bubble = new TextBubble(25, Texts.notHealthyText, (byte) 0);
                    battleRenderer.bubble.setPosition(battleRenderer.x, battleRenderer.y - 45);
                } else {
                    harvested++;
                    battleRenderer.bubble = new TextBubble(25, Texts.harvestedText, (byte) 0);
                    battleRenderer.bubble.setPosition(battleRenderer.x, battleRenderer.y - 45);
                    // Type 53 is counted and bubbled as harvested, but no harvest request is sent
                    // for it.
                    if (battleRenderer.type != 53) {
                        ServerClient.getInstance().harvest(GameData.ownerId, (byte) battleRenderer.slot);
                    }
                }
            }
        }
        if (harvested > 0) {
            // Short pause before the result menu. The menu offers a FlushAction entry and the
            // shared back item, and its text includes the harvest count.
            Utils.sleep(200);
            Vector items;
            (items = new Vector()).addElement(new MenuItem3(Texts.harvestOptions[0], new FlushAction()));
            items.addElement(main.StatusReporterAlt.backItem);
            main.StatusReporterAlt.showMenu(Texts.harvestCountPrefix + harvested + Texts.harvestCountSuffix + "\n" + Texts.harvestOptions[2], items);
        } else {
            main.StatusReporterAlt.showMessage(Texts.nothingHarvested);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("on");
    }

    public static void staticSuperCleaningRoutine() {}
}
