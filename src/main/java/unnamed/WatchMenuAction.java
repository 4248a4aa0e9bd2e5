/*
 * Builds a two-entry options menu whose first entry toggles StateWatcher, followed by the shared
 * back item. It offers to enable a new watcher while StateWatcher.running is false, and to disable
 * it otherwise. The menu is rebuilt on each execute, so it reflects the flag at that moment.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class WatchMenuAction implements Action {

    static {
        MultiME.classLoaded("ch");
    }

    public final void execute() {
        Vector items = new Vector();
        if (!StateWatcher.running) {
            items.addElement(
                new MenuItem(
                    Texts.enableLabel, new StateWatcher(true)
                )
            );
        } else {
            items.addElement(
                new MenuItem(
                    Texts.disableLabel, new StateWatcher(false)
                )
            );
        }
        items.addElement(GameCore.backItem);
        GameCore.showMenu(Texts.optionsTitle, items);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ch");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
