/*
 * Rebuilds the tools menu when chosen: show() calls MenuBuilder2.buildToolsMenu on the calling
 * thread, and holds no state.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction3 implements Action2 {

    static {
        MultiME.classLoaded("tk");
    }

    public RefreshAction3() {
    }

    public final void show() {
        MenuBuilder2.buildToolsMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tk");
    }

    public static void staticSuperCleaningRoutine() {}
}
