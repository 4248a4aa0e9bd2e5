/*
 * Runs one full care pass over the player's plots and animals on a background thread started by
 * show(). The passes run in a fixed order: item 100 on every plot, then treatment and clearing on
 * each plot, then, in auto mode, a care item on weak plots. After that it feeds hungry animals and
 * fills their two needs, and, in auto mode, heals animals below 100. Each animal's result appears
 * in a text bubble above it. A final message depends on whether any request was sent.
 */
package unnamed;

import multime.MultiME;

final class AutoCollectTask implements Action2, Runnable {
    /**
     * Static flag shared by every instance, so a second show() does nothing while a run is under
     * way. Each early return clears it before returning.
     */
    private static boolean running;
    /**
     * When true, the plot care pass and the animal healing pass also run.
     */
    private boolean autoMode;

    static {
        MultiME.classLoaded("op");
        running = false;
    }

    public AutoCollectTask(boolean autoMode) { this.autoMode = autoMode; }

    public final void show() {
        if (running) {
            return;
        }
        new Thread(this).start();
    }

    public final void run() {

        // If PollingFetcher.verified is set, the run only shows the locked-feature message and
        // leaves running unset.
        if (PollingFetcher.verified) {
            main.StatusReporterAlt.showMessage("" + Texts.lockedIntro + Texts.lockedFeature + Texts.lockedReason + Texts.lockedHint + Texts.lockedContact + Texts.lockedOutro);
            return;
        }
        running = true;
        main.StatusReporterAlt.showProgress(Texts.caringProgress);
        int n = 0;
        // Despite its name, this holds the owner id that is sent with every plot request.
        int action = GameData.ownerId;
        for (int l = 0; l < GameData.plots.size(); l++) {
            // Item 100 is sent to every plot without any held-count check.
            ServerClient.getInstance().useItem(action, l, 100);
        }
        for (int l = 0; l < GameData.plots.size(); l++) {
            PlayerSlot plot;
            // Treatment uses table[12] and clearing uses table[13]. If either runs out, the whole
            // run ends with a message, and later plots and all animals are left untouched.
            if ((plot = (PlayerSlot) GameData.plots.elementAt(l)).needsTreatment) {
                if (Utils.getItemCount(EmptyTask.table[12]) <= 0) {
                    main.StatusReporterAlt.showMessage(Texts.outOfTreatment);
                    running = false;
                    return;
                }
                ServerClient.getInstance().useItem(action, l, EmptyTask.table[12]);
                // n only records that some request was sent. It selects the final message.
                n = 1;
                Utils.sleep(20);
            }
            if (plot.needsClearing) {
                if (Utils.getItemCount(EmptyTask.table[13]) <= 0) {
                    main.StatusReporterAlt.showMessage(Texts.outOfClearing);
                    running = false;
                    return;
                }
                ServerClient.getInstance().useItem(action, l, EmptyTask.table[13]);
                n = 1;
                Utils.sleep(20);
            }
        }
        Utils.sleep(200);
        if (this.autoMode) {
            for (int l = 0; l < GameData.plots.size(); l++) {
                PlayerSlot plot;
                if ((plot = (PlayerSlot) GameData.plots.elementAt(l)).needsCare || plot.health < 95) {
                    // A plot qualifies if it needs care or has health below 95, so health 94
                    // qualifies and 95 does not unless needsCare is set. table[1] is used when
                    // held, otherwise table[0]. The run stops only when neither is held.
                    if (Utils.getItemCount(EmptyTask.table[0]) <= 0 && Utils.getItemCount(EmptyTask.table[1]) <= 0) {
                        main.StatusReporterAlt.showMessage(Texts.outOfCareItem);
                        running = false;
                        return;
                    }
                    if (Utils.getItemCount(EmptyTask.table[1]) > 0) {
                        ServerClient.getInstance().useItem(action, l, EmptyTask.table[1]);
                    } else {
                        ServerClient.getInstance().useItem(action, l, EmptyTask.table[0]);
                    }
                    n = 1;
                    Utils.sleep(20);
                }
            }
        }
        for (int n2 = 0; n2 < GameData.animals.size(); n2++) {
            int n3;
            Unit enemy;
            if (!(enemy = (Unit) GameData.animals.elementAt(n2)).hungry) {
                // Every animal gets a bubble, placed 45 px above it, showing whether it was fed,
                // not hungry, or lacked food.
                enemy.bubble = new TextBubble(25, Texts.notHungryText, (byte) 0);
                enemy.bubble.setPosition(enemy.x, enemy.y - 45);
            } else {
                // Food item depends on the animal type
                switch (enemy.type) {
                    case 50:
                        n3 = EmptyTask.table[6];
                        break;
                    case 51:
                        n3 = EmptyTask.table[7];
                        break;
                    case 52:
                        n3 = EmptyTask.table[7];
                        break;
                    case 53:
                        n3 = EmptyTask.table[8];
                        break;
                    case 54:
                        n3 = EmptyTask.table[5];
                        break;
                    case 55:
                        n3 = EmptyTask.table[7];
                        break;
                    case 56:
                        n3 = EmptyTask.table[6];
                        break;
                    default:
                        n3 = -1;
                        break;
                }
                if (n3 != -1) {
                    if (Utils.getItemCount(n3) > 0) {
                        ServerClient.getInstance().useItem(GameData.ownerId, enemy.slot, n3);
                        enemy.bubble = new TextBubble(25, Texts.fedText, (byte) 0);
                        enemy.bubble.setPosition(enemy.x, enemy.y - 45);
                        n = 1;
                    } else {
                        enemy.bubble = new TextBubble(25, Texts.outOfFoodText, (byte) 0);
                        enemy.bubble.setPosition(enemy.x, enemy.y - 45);
                    }
                } else {
                    enemy.bubble = new TextBubble(25, Texts.noFoodForType, (byte) 0);
                    enemy.bubble.setPosition(enemy.x, enemy.y - 45);
                }
            }
        }
        for (int n4 = 0; n4 < GameData.animals.size(); n4++) {
            // Shows progress such as "(2/5)" after the prefix while each animal is checked.
            main.StatusReporterAlt.showProgress(Texts.checkProgressPrefix + (n4 + 1) + "/" + GameData.animals.size() + ")");
            Unit enemy = (Unit) GameData.animals.elementAt(n4);
            String s = "";
            // needs[0] uses table[10] and needs[1] uses table[9]. The outcomes are joined with ",
            // " into one bubble. An animal with neither need set gets no bubble.
            if (enemy.needs[0]) {
                if (Utils.getItemCount(EmptyTask.table[10]) > 0) {
                    ServerClient.getInstance().useItem(GameData.ownerId, enemy.slot, EmptyTask.table[10]);
                    Utils.sleep(100);
                    s = Texts.firstNeedDone;
                    n = 1;
                } else {
                    s = Texts.firstNeedMissing;
                }
            }
            if (enemy.needs[1]) {
                if (Utils.getItemCount(EmptyTask.table[9]) > 0) {
                    ServerClient.getInstance().useItem(GameData.ownerId, enemy.slot, EmptyTask.table[9]);
                    Utils.sleep(100);
                    if (!s.equals("")) {
                        s += ", ";
                    }
                    s += Texts.secondNeedDone;
                    n = 1;
                } else {
                    if (!s.equals("")) {
                        s += ", ";
                    }
                    s += Texts.secondNeedMissing;
                }
            }
            if (!s.equals("")) {
                enemy.bubble = new TextBubble(25, s, (byte) 0);
                enemy.bubble.setPosition(enemy.x, enemy.y - 45);
            }
        }
        if (this.autoMode) {
            for (int n5 = 0; n5 < GameData.animals.size(); n5++) {
                main.StatusReporterAlt.showProgress(Texts.healProgressPrefix + (n5 + 1) + "/" + GameData.animals.size() + ")");
                Unit enemy;
                // Boss instances are skipped even when their health is below 100.
                if ((enemy = (Unit) GameData.animals.elementAt(n5)).health != 100 && !(enemy instanceof Boss)) {
                    // Only a count of at least one is checked. All n6 heal requests are then sent
                    // without checking again.
                    if (Utils.getItemCount(EmptyTask.table[11]) <= 0) {
                        main.StatusReporterAlt.showMessage(Texts.outOfHealItem);
                        running = false;
                        return;
                    }
                    // One heal item restores up to 20 points
                    int n6 = (100 - enemy.health) / 20;
                    if (enemy.health % 20 != 0) {
                        ++n6;
                    }
                    for (int n7 = 0; n7 < n6; ++n7) {
                        ServerClient.getInstance().useItem(GameData.ownerId, enemy.slot, EmptyTask.table[11]);
                    }
                    n = 1;
                    enemy.bubble = new TextBubble(25, Texts.healedText, (byte) 0);
                    enemy.bubble.setPosition(enemy.x, enemy.y - 45);
                }
            }
        }
        if (n != 0) {
            main.StatusReporterAlt.showMessage(Texts.careDone);
        } else {
            main.StatusReporterAlt.showMessage(Texts.nothingToCare);
        }
        running = false;
    }

    /**
     * Repeats the static initializer: it reports the class as loaded and clears running.
     * staticSuperCleaningRoutine below clears running too.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("op");
        running = false;
    }

    public static void staticSuperCleaningRoutine() {
        running = false;
    }
}
