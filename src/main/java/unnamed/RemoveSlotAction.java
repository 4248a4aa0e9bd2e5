/*
 * A confirm action that asks GameController to remove the entity with the stored record's id and
 * then closes the menu; the id is read when run.
 */
package unnamed;

import multime.MultiME;

final class RemoveSlotAction implements Action2
{
    private final EntityRecord obj;

    RemoveSlotAction(final EntityRecord obj) {
        this.obj = obj;
    }

    public final void show() {
        GameController.getInstance().removeEntity(this.obj.id);
        main.StatusReporterAlt.closeMenu();
    }

    static {
        MultiME.classLoaded("xl");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xl");
    }

    public static void staticSuperCleaningRoutine() {}
}
