/*
 * Holds one string and, when its action runs, passes that string to main.GameApp.openUrl. The
 * field named message is therefore used as the target to open.
 */
package unnamed;

import multime.MultiME;

final class SendMessageAction implements Action2 {
    private String message;

    static {
        MultiME.classLoaded("ov");
    }

    public SendMessageAction(String message) {
        this.message = message;
    }

    @Override
    public final void show() {
        main.GameApp.openUrl(this.message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ov");
    }

    public static void staticSuperCleaningRoutine() {}
}
