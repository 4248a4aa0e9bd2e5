/*
 * Builds a two-entry menu. The first entry enables the StatusWatcher when it is not watching, or
 * disables it when it is. The second entry is the shared back item.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ToggleMenuAction implements Action2 {
    static {
        MultiME.classLoaded("ol");
    }

    public final void show() {
        Vector entries = new Vector();
        if (!StatusWatcher.watching) {
            entries.addElement(new MenuItem3(Texts.enableLabel, new StatusWatcher(true)));
        } else {
            entries.addElement(new MenuItem3(Texts.disableLabel, new StatusWatcher(false)));
        }
        entries.addElement(main.StatusReporterAlt.backItem);
        main.StatusReporterAlt.showMenu(Texts.toggleTitle, entries);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ol");
    }

    public static void staticSuperCleaningRoutine() {}
}
