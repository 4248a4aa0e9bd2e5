/*
 * A menu action that sends the stored object to the ServerClient singleton with the fixed action
 * code 1; it does not close the menu itself.
 */
package unnamed;

import multime.MultiME;

final class ChangeMenuAction implements Action2
{
    private final ObjectInfo obj;

    ChangeMenuAction(final ObjectInfo obj) {
        this.obj = obj;
    }

    public final void show() {
        ServerClient.getInstance().sendAction(this.obj, 1);
    }

    static {
        MultiME.classLoaded("xm");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xm");
    }

    public static void staticSuperCleaningRoutine() {}
}
