package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * Offers only the opposite of the current watcher state, plus the shared back item.
 */
final class ToggleMenuAction implements Action2 {
    static {
        MultiME.classLoaded("ol");
    }

    public final void show() {
        Vector v = new Vector();
        if (!StatusWatcher.watching) {
            v.addElement(new MenuItem3(Texts.enableLabel, new StatusWatcher(true)));
        } else {
            v.addElement(new MenuItem3(Texts.disableLabel, new StatusWatcher(false)));
        }
        v.addElement(main.StatusReporterAlt.backItem);
        main.StatusReporterAlt.showMenu(Texts.toggleTitle, v);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ol");
    }

    public static void staticSuperCleaningRoutine() {}
}
