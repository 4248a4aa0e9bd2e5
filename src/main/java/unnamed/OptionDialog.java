/*
 * Replaces the popup menu's entries with a choice list for an item. It first hides the popup if it
 * is visible or expanded and closes the current menu. It then builds one MenuItem3 per label, in
 * label order, with the label's index as its ChooseOptionAction option, and passes them with
 * values to setItems.
 */
package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

public final class OptionDialog
{

    public static boolean visible = false;

    static {
        MultiME.classLoaded("rv");
    }

    public static void show(int itemId, byte qty, String labels[], short values[])
    {
        if(StatusReporterAlt.popupMenu.visible || StatusReporterAlt.popupMenu.expanded)
        {
            StatusReporterAlt.popupMenu.visible = false;
            StatusReporterAlt.popupMenu.expanded = false;
        }
        StatusReporterAlt.closeMenu();
        Vector actions = new Vector();
        // labels must not be null, and each entry's option is its position in the array.
        for(int i = 0; i < labels.length; i++)
            actions.addElement(new MenuItem3(labels[i], new ChooseOptionAction(itemId, qty, i)));

        StatusReporterAlt.popupMenu.setItems(actions, values);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rv");
    }

    public static void staticSuperCleaningRoutine()
    {
        visible = false;
    }
}
