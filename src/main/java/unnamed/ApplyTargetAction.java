package unnamed;

import main.GameCore;

import main.GameMidlet;

import multime.MultiME;

/**
 * Action offering an item action for the player's own item.
 * Shows a confirmation menu for the chosen action.
 */
final class ApplyTargetAction implements Action {
    /** Item entry being applied. */
    private final ItemEntry2 entry;

    /** Owner player ID. */
    private final int ownerId;

    /** Action type index into the action labels. */
    private final int action;

    /** Value passed on to the apply action. */
    private final int amount;

    static {
        MultiME.classLoaded("ko");
    }

    ApplyTargetAction(ItemEntry2 entry, int ownerId, int action, int amount) {
        this.entry = entry;
        this.ownerId = ownerId;
        this.action = action;
        this.amount = amount;
    }

    /**
     * Displays action menu if the item belongs to the player.
     */
    public final void execute() {
        // The item must be found, since its type is read below.
        Item item = GraphicsUtil.findItem(entry.itemId);

        // Items belonging to other players open no menu.
        if (ownerId == GameMidlet.player.playerId) {
            // For stackable items, action 0 opens nothing, while other actions still do.
            if (!GraphicsUtil.isStackable(item.offsetX) || action != 0) {
                // action must be a valid index into actionLabels, and amount becomes the apply
                // action's value.
                GameCore.showMenu(Strings.actionLabels[action], new ApplyItemAction(action, amount, entry));
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ko");
    }

    public static void staticSuperCleaningRoutine() {}
}
