package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * Offers only the opposite of the current watcher state, plus the shared back item.
 */
final class ToggleMenuAction implements Action {
    static {
        MultiME.classLoaded("ol");
    }

    public final void act() {
        Vector v = new Vector();
        if (!StatusWatcher.enabled) {
            v.addElement(new MenuItem(Texts.enableLabel, new StatusWatcher(true)));
        } else {
            v.addElement(new MenuItem(Texts.disableLabel, new StatusWatcher(false)));
        }
        v.addElement(main.canvas.backItem);
        main.canvas.showMenu(Texts.toggleTitle, v);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ol");
    }

    public static void staticSuperCleaningRoutine() {}
}
