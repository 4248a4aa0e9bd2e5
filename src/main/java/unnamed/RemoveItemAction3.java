/*
 * Drops an item: it clears GameLogic's selection, removes the item by its kind, then refreshes
 * Screen3, so the refresh comes after the removal.
 */
package unnamed;

import multime.MultiME;

final class RemoveItemAction3 implements Action2
{
    private final DrawableSprite item;

    RemoveItemAction3(final DrawableSprite sprite) {
        this.item = sprite;
    }

    public final void show() {
        GameLogic.clearSelected();
        GameLogic.removeItem(this.item.kind);
        Screen3.getInstance().refresh();
    }

    static {
        MultiME.classLoaded("xc");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xc");
    }

    public static void staticSuperCleaningRoutine() {}
}
