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
        // The items that may be used: not of type 30, 40 or 50.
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

        // The page shows every entry: selectedIndex picks one of entries, which is used only when
        // the filter kept it. An index past the end does nothing, and no dialog opens.
        if (MessageBox.selectedIndex >= entries.size() || !consumables.contains(entries.elementAt(MessageBox.selectedIndex))) {
            return;
        }

        // Get selected item
        ItemEntry2 entry = (ItemEntry2) entries.elementAt(MessageBox.selectedIndex);
        Item item = GraphicsUtil.findItem(entry.itemId);

        // Only show confirmation for non-stackable items or explicit mode
        if (!GraphicsUtil.isStackable(item.offsetX) || mode == 1) {
            // slot becomes the confirm action's menuMode.
            GameCore.showMenu(Strings.confirmLabel, new ItemUseConfirmAction(this, item, mode, entries, entries, entry, slot));
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {}
}
