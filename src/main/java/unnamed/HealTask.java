/*
 * Background task that scans the soldier list from last to first and labels each soldier matching
 * the filter type, or every soldier when the filter is -1. It sends a heal request for the ones
 * counted as cured. When any were counted, it shows a menu with a dismiss entry and the back item,
 * with the count in its text; otherwise it shows a message. execute starts a new thread on each
 * call with no running guard.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class HealTask implements Action, Runnable {

    /**
     * A soldier type id, or -1 to match all soldiers.
     */
    private int filter;

    static {
        MultiME.classLoaded("cj");
    }

    public HealTask(int filter) {
        this.filter = filter;
    }

    public final void execute() {
        new Thread(this).start();
    }

    public final void run() {
        if (ResourceVerifier.verified) {
            return;
        }
        GameCore.setStatus(Texts.healingStatus);
        // Counts only soldiers that fall through to the final branch.
        byte cured = 0;
        Vector units;
        for (int i = (units = GameState.soldiers).size() - 1; i >= 0;
            i--) {
            Soldier unit;
            if (this.filter == (unit = (Soldier) units.elementAt(i)).typeId
                || this.filter == -1) {
                // If trainTime is within the template's growTime in seconds (5 minutes gives
                // 300), the unit is labelled ready. Below 100 health it is labelled waiting. Only
                // the remaining units are counted as cured.
                if (unit.trainTime <= Drawing.getTemplate(unit.typeId).growTime * 60) {
                    (unit.label = new TextLabel(25, Texts.healReady, (byte) 0))
                        .setPosition(unit.x, unit.y - 45);
                } else if (unit.health < 100) {
                    (unit.label = new TextLabel(25, Texts.healWaiting, (byte) 0))
                        .setPosition(unit.x, unit.y - 45);
                } else {
                    cured++;
                    (unit.label = new TextLabel(25, Texts.healCure, (byte) 0))
                        .setPosition(unit.x, unit.y - 45);
                    // Type 53 is labelled and counted, but no request is sent for it.
                    if (unit.typeId != 53) {
                        Network2.getInstance().sendHeal(GameState.playerId, (byte) unit.memberId);
                    }
                }
            }
        }
        if (cured > 0) {
            // Pause before the summary menu appears.
            GameUtils.pause(200);
            Vector buttons = new Vector();
            buttons.addElement(new MenuItem(Texts.dialogButtons[0], new DismissAction()));
            buttons.addElement(GameCore.backItem);
            // The text is the prefix, the count and the suffix, then a new line with
            // dialogButtons[2]; 3 cured soldiers gives prefix "3" suffix.
            GameCore.showMenu(
                Texts.healedPrefix + cured + Texts.healedSuffix + "\n" + Texts.dialogButtons[2],
                buttons
            );
        } else {
            GameCore.showMessage(Texts.healNone);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
