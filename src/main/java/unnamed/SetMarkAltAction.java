/*
 * A menu action that sets mark 2 on the stored sprite's kind through MarkService, the counterpart
 * of SetMarkAction, which uses mark 1; the kind is read when run.
 */
package unnamed;

import multime.MultiME;

final class SetMarkAltAction implements Action2
{
    private final DrawableSprite item;

    SetMarkAltAction(final DrawableSprite sprite) {
        this.item = sprite;
    }

    public final void show() {
        MarkService.getInstance().setMark(this.item.kind, 2);
    }

    static {
        MultiME.classLoaded("xr");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xr");
    }

    public static void staticSuperCleaningRoutine() {}
}
