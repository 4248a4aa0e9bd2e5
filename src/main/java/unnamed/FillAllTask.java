/*
 * Background task that assigns one held item to the slot of each member at stage 0 or stage 6 and
 * above, sending each assignment through Network2.sendSlot. execute only starts the thread. run
 * first clears a member's existing slot with -1, then assigns the target, and stops with a message
 * if the target is null or its count is 0.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class FillAllTask implements Action, Runnable {

    private ItemEntry3 target;

    static {
        MultiME.classLoaded("cq");
    }

    public FillAllTask(ItemEntry3 target) {
        this.target = target;
    }

    private static void setSlot(int memberId, int itemId) {
        Network2.getInstance().sendSlot(
            GameState.playerId, memberId, itemId
        );
    }

    public final void run() {
        if (ResourceVerifier.verified) {
            return;
        }
        GameCore.setStatus(Texts.fillStatus);
        int assigned = 0;
        for (int i = 0; i < GameState.members.size(); i++) {
            // The check sits inside the loop, so with no members a null target reaches the
            // nothing-assigned message instead of the no-slots one.
            if (this.target == null || this.target.count == 0) {
                GameCore.showMessage(Texts.fillNoSlots);
                return;
            }
            Member member;
            if ((member = (Member) GameState.members.elementAt(i))
                .stage >= 6 || member.stage == 0) {
                // An occupied slot is cleared first, with a short pause before the new assignment.
                if (member.assignedSlot != -1) {
                    setSlot(i, -1);
                    GameUtils.pause(20);
                }
                setSlot(i, this.target.id);
                assigned = 1;
            }
        }
        if (assigned != 0) {
            GameCore.showMessage(Texts.fillDone);
        } else {
            GameCore.showMessage(Texts.fillNothing);
        }
    }

    public final void execute() {
        new Thread(this).start();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
