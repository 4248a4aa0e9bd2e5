package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

/**
 * Action for using an item picked from a list.
 * Shows confirmation dialog before using the item.
 */
final class ItemListAction implements Action {
    /** HelpText owner, refreshed after the item is used. */
    final HelpText owner;

    /** Vector of item entries. */
    private final Vector entries;

    /** Mode passed on to the confirmation action. */
    private final int mode;

    /** Follow-up mode passed on to the confirmation action. */
    private final int slot;

    static {
        MultiME.classLoaded("kj");
    }

    ItemListAction(HelpText owner, Vector entries, int mode, int slot) {
        this.owner = owner;
        this.entries = entries;
        this.mode = mode;
        this.slot = slot;
    }

    /**
     * Displays confirmation dialog for using the selected item.
     * Only entries whose item type is not 30, 40 or 50 are selectable.
     */
    public final void execute() {
        // selectedIndex refers to this filtered list, not to entries, so the same list goes to the
        // confirm action.
        Vector consumables = new Vector();

        // Skip missing items and items of type 30, 40 and 50
        for (int i = 0; i < entries.size(); i++) {
            ItemEntry2 entry = (ItemEntry2) entries.elementAt(i);
            Item item = GraphicsUtil.findItem(entry.itemId);
            // Entries whose item cannot be found are dropped, so item below is never null.
            if (item != null && item.offsetX != 30 && item.offsetX != 40 && item.offsetX != 50) {
                consumables.addElement(entry);
            }
        }

        // Validate selection index
        if (MessageBox.selectedIndex >= consumables.size()) {
            // An index past the end of the filtered list does nothing, and no dialog opens.
            return;
        }

        // Get selected item
        ItemEntry2 entry = (ItemEntry2) consumables.elementAt(MessageBox.selectedIndex);
        Item item = GraphicsUtil.findItem(entry.itemId);

        // Only show confirmation for non-stackable items or explicit mode
        if (!GraphicsUtil.isStackable(item.offsetX) || mode == 1) {
            // slot becomes the confirm action's menuMode.
            GameCore.showMenu(Strings.confirmLabel, new ItemUseConfirmAction(this, item, mode, consumables, entries, entry, slot));
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {}
}
