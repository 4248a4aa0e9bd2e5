/*
 * Menu action that rebuilds the settings menu and then starts the fetcher through MenuBuilder2, in
 * that order.
 */
package unnamed;

import multime.MultiME;

final class ReloadDataTask implements Action2 {

    public final void show() {
        MenuBuilder2.buildSettingsMenu();
        MenuBuilder2.startFetcher();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ps");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("ps");
    }
}
