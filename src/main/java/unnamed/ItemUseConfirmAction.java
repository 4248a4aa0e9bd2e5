package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * Confirmation action for using an item.
 * Sends the use request and removes the item from the local lists.
 */
final class ItemUseConfirmAction implements Action {
    /** Reference to ItemListAction that created this action. */
    private ItemListAction owner;

    /** Item being used. */
    private final Item item;

    /** Mode passed to server. */
    private final int mode;

    /** Filtered list of selectable items. */
    private final Vector list;

    /** Full list of item entries. */
    private final Vector entries;

    /** Item entry being used. */
    private final ItemEntry2 entry;

    /** 0 refreshes the list screen, other values go back a screen. */
    private final int menuMode;

    static {
        MultiME.classLoaded("kk");
    }

    ItemUseConfirmAction(ItemListAction owner, Item item, int mode, Vector list, Vector entries, ItemEntry2 entry, int menuMode) {
        this.owner = owner;
        this.item = item;
        this.mode = mode;
        this.list = list;
        this.entries = entries;
        this.entry = entry;
        this.menuMode = menuMode;
    }

    /**
     * Confirms item use and sends to server.
     * Removes used item from local lists.
     */
    public final void execute() {
        // The request is sent before the local lists change.
        Network.getInstance().sendUse(item.spriteType, mode);
        // Assumes selectedIndex still points at the entry chosen in ItemListAction. The filtered
        // list is cut by position, the full list by the entry itself.
        list.removeElementAt(MessageBox.selectedIndex);
        entries.removeElement(entry);

        // menuMode 0 stays in the list flow: the main menu opens when the list auto-advances,
        // otherwise the HelpText owner is refreshed.
        if (menuMode == 0) {
            if (ListScreen.getInstance().autoAdvance) {
                ListScreen.getInstance().showMainMenu();
            } else {
                owner.owner.refresh();
            }
        } else {
            ScreenHistory.getInstance().back();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kk");
    }

    public static void staticSuperCleaningRoutine() {}
}
