/*
 * Saves the game state when chosen: show() calls GameData.getInstance().save() directly, on the
 * calling thread, with no thread or confirmation.
 */
package unnamed;

import multime.MultiME;

final class FlushAction implements Action2 {

    static {
        MultiME.classLoaded("tl");
    }

    public FlushAction() {
    }

    public final void show() {
        GameData.getInstance().save();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tl");
    }

    public static void staticSuperCleaningRoutine() {}
}
