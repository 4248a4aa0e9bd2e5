package unnamed;

import java.util.Vector;

import multime.MultiME;

final class UseItemDialogAction implements Action2
{
    private final Vector entries;
    private final int mode;
    private final int flags;
    final GameLogic owner;

    UseItemDialogAction(final GameLogic owner, final Vector slots, final int mode, final int slotIndex) {
        this.owner = owner;
        this.entries = slots;
        this.mode = mode;
        this.flags = slotIndex;
    }

    /**
     * Builds the list of usable items: ids with no item are left out, and so are items whose
     * offsetX is 30, 40 or 50. Screen3.selectedIndex picks one of entries, which the page shows
     * all; it is used only when the filter kept it.
     */
    public final void show() {
        final Vector vector = new Vector();
        for (int i = 0; i < this.entries.size(); ++i) {
            final OwnedItem uiItemSlot = (OwnedItem)this.entries.elementAt(i);
            final DrawableSprite item = Drawer.findItem(uiItemSlot.itemId);
            if (item != null && item.offsetX != 30 && item.offsetX != 40 && item.offsetX != 50) {
                vector.addElement(uiItemSlot);
            }
        }
        // A selection past the end, which includes an empty list, does nothing.
        if (Screen3.selectedIndex >= this.entries.size() || !vector.contains(this.entries.elementAt(Screen3.selectedIndex))) {
            return;
        }
        final OwnedItem uiItemSlot2 = (OwnedItem)this.entries.elementAt(Screen3.selectedIndex);
        final DrawableSprite item2;
        // Equip-type items get the use dialog only in mode 1.
        if (!Drawer.isEquipType((item2 = Drawer.findItem(uiItemSlot2.itemId)).offsetX) || this.mode == 1) {
            main.StatusReporterAlt.showDialog(Strings2.useItemTitle,
                new UseItemConfirmAction(this, item2, mode, entries, entries, uiItemSlot2, flags));
        }
    }

    static {
        MultiME.classLoaded("wv");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wv");
    }

    public static void staticSuperCleaningRoutine() {}
}
