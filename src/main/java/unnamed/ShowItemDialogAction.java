/*
 * Opens the popup menu with two entries: the stored item first, then an item-menu entry whose
 * action asks for confirmation before resetting the server mode to 0.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ShowItemDialogAction implements Action2
{
    private final MenuItem3 item;

    ShowItemDialogAction(final MenuItem3 menuItem) {
        this.item = menuItem;
    }

    public final void show() {
        // A fresh Vector is built on each call, so repeated opens do not pile up entries.
        final Vector menuItems = new Vector();
        menuItems.addElement(this.item);
        menuItems.addElement(new MenuItem3(Strings2.itemMenuLabel, new ShowConfirmDialogAction()));
        main.StatusReporterAlt.popupMenu.show(menuItems, 0);
    }

    static {
        MultiME.classLoaded("wt");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wt");
    }

    public static void staticSuperCleaningRoutine() {}
}
