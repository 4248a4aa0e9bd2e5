/*
 * A menu action that asks GameLogic to equip by the stored sprite's kind, reading item.kind when
 * run rather than at construction.
 */
package unnamed;

import multime.MultiME;

final class EquipAction implements Action2
{
    private final DrawableSprite item;

    EquipAction(final DrawableSprite sprite) {
        this.item = sprite;
    }

    public final void show() {
        GameLogic.equipItem(this.item.kind);
    }

    static {
        MultiME.classLoaded("xn");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xn");
    }

    public static void staticSuperCleaningRoutine() {}
}
