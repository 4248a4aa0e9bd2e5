/*
 * A menu action that sets mark 1 on the stored sprite's kind through MarkService; SetMarkAltAction
 * does the same with mark 2.
 */
package unnamed;

import multime.MultiME;

final class SetMarkAction implements Action2
{
    private final DrawableSprite item;

    SetMarkAction(final DrawableSprite sprite) {
        this.item = sprite;
    }

    public final void show() {
        MarkService.getInstance().setMark(this.item.kind, 1);
    }

    static {
        MultiME.classLoaded("xq");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xq");
    }

    public static void staticSuperCleaningRoutine() {}
}
