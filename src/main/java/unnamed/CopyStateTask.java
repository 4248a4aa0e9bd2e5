/*
 * Menu action that, when shown, copies GameLogic.player.mode into main.GameApp.session.mode.
 */
package unnamed;

import multime.MultiME;

final class CopyStateTask implements Action2 {

    public final void show() {
        main.GameApp.session.mode = GameLogic.player.mode;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pm");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pm");
    }
}

/*
CopyStateTask - Copies the player's mode onto the hero.
*/
