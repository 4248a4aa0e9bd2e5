/*
 * Action with two roles chosen by the constructor argument. Built with -1, execute lists each held
 * item with id 111 to 115 as a menu entry, and each entry is wired to a new AttackTask for that
 * id. Built with any other id, execute starts a background thread that sends that item as an order
 * for members. The static running flag is shared by all instances and keeps a second thread from
 * starting while one works. run clears the flag again on each path that set it.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class AttackTask implements Action, Runnable {

    /**
     * Either -1 for the menu role, or the item id to send.
     */
    private int mode;
    private static boolean running;

    static {
        MultiME.classLoaded("cg");
        running = false;
    }

    public AttackTask(int type) {
        this.mode = type;
    }

    public final void execute() {
        if (this.mode == -1) {
            Vector units = GameState.items;
            Vector list = new Vector();
            for (int i = 0; i < units.size(); i++) {
                ItemEntry3 unit;
                // Only ids 111 to 115 enter the menu, and the label pairs the type name with the
                // held count, e.g. a count of 3 gives "Name(3)".
                if ((unit = (ItemEntry3) units.elementAt(i)).id >= 111
                    && unit.id <= 115) {
                    ItemType type = GameState.getItemType(unit.id);
                    String label = new StringBuffer().append(type.name)
                        .append("(").append(unit.count).append(")")
                        .toString();
                    list.addElement(
                        new ItemDisplayEntry(
                            label, new AttackTask(unit.id), type
                        )
                    );
                }
            }
            // An empty list shows a message instead of an empty menu.
            if (list.size() > 0) {
                IconItem.layoutItems(list);
            } else {
                GameCore.showMessage(Texts.noItems);
            }
        } else if (!running) {
            new Thread(this).start();
        }
    }

    public final void run() {
        if (ResourceVerifier.verified) {
            return;
        }
        running = true;
        GameCore.setStatus(Texts.attackingStatus);
        int sent = 0;
        // Holds the player id, which goes first in every order.
        int count = GameState.playerId;
        for (int i = 0; i < GameState.members.size(); i++) {
            Member member = (Member) GameState.members.elementAt(i);
            // Ids at or below ScratchTask.buffer[1] go only to members that need healing or have
            // health under 95, and the first one found with no stock left ends the run. Higher ids
            // go to every member with no stock check.
            if (this.mode <= ScratchTask.buffer[1]) {
                if (member.needsHeal || member.health < 95) {
                    if (GameUtils.getItemCount(this.mode) <= 0) {
                        GameCore.showMessage(Texts.noSupplies);
                        running = false;
                        return;
                    }
                    Network2.getInstance().sendOrder(count, i, this.mode);
                    sent = 1;
                    // Relative pause between sends, scaled inside GameUtils.pause.
                    GameUtils.pause(20);
                }
            } else {
                Network2.getInstance().sendOrder(count, i, this.mode);
                sent = 1;
                GameUtils.pause(20);
            }
        }
        // sent only picks between the done and nothing-sent messages.
        if (sent != 0) {
            GameCore.showMessage(Texts.attackDone);
        } else {
            GameCore.showMessage(Texts.attackNothing);
        }
        running = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cg");
        running = false;
    }

    /**
     * Clears the shared flag so a later execute can start a thread again.
     */
    public static void staticSuperCleaningRoutine() {
        running = false;
    }
}
