package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action applied when player selects an action for an item.
 * Sends item request to server.
 */
final class ApplyItemAction implements Action {
    /** Action type index (2 and 3 send an apply request, others an action request). */
    private final int action;

    /** Value sent with apply requests. */
    private final int value;

    /** Item entry being applied. */
    private final ItemEntry2 entry;

    static {
        MultiME.classLoaded("kl");
    }

    ApplyItemAction(int action, int value, ItemEntry2 entry) {
        this.action = action;
        this.value = value;
        this.entry = entry;
    }

    /**
     * Sends item request to server based on action type.
     * Closes menu after sending.
     */
    public final void execute() {
        // Actions 2 and 3 both send an apply request and differ only in the first argument: 1 for
        // action 2, 0 for action 3.
        if (action == 2) {
            Network.getInstance().sendApply(1, value, entry.itemId);
        } else if (action == 3) {
            Network.getInstance().sendApply(0, value, entry.itemId);
        } else {
            // The byte cast keeps only the low 8 bits, so action values above 127 wrap to
            // negative.
            Network.getInstance().sendAction(entry.itemId, (byte) action);
        }
        // The menu closes whichever request was sent.
        GameCore.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kl");
    }

    public static void staticSuperCleaningRoutine() {}
}
