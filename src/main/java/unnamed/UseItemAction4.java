/*
 * Uses an item, first resolving a placeholder sprite (kind -1) through items[index]. action 99
 * instead opens a set-value dialog whose confirmed step is SetLevelAction with the resolved kind.
 * Otherwise a slot of -1 uses the item at once through GameLogic, and any other slot asks for
 * confirmation, titled names[index], before ObjectCommandAction runs.
 */
package unnamed;

import multime.MultiME;

final class UseItemAction4 implements Action2
{
    private final DrawableSprite item;
    private final short[] items;
    private final int index;
    private final int action;
    private final int slot;
    private final String[] names;

    UseItemAction4(final DrawableSprite sprite, final short[] array, final int specialId, final int value, final int commandId, final String[] array2) {
        this.item = sprite;
        this.items = array;
        this.index = specialId;
        this.action = value;
        this.slot = commandId;
        this.names = array2;
    }

    public final void show() {
        DrawableSprite drawableSprite = this.item;
        if (this.item.kind == -1) {
            drawableSprite = Drawer.findItem(this.items[this.index]);
        }
        // The kind is taken after resolution, so SetLevelAction never receives the placeholder's
        // -1 unless the lookup also yields -1.
        final short kind = drawableSprite.kind;
        if (this.action == 99) {
            main.StatusReporterAlt.showDialog(Strings2.setValueTitle, new SetLevelAction(kind));
            return;
        }
        if (this.slot == -1) {
            GameLogic.useItem(drawableSprite);
        }
        else {
            // ObjectCommandAction receives slot as row, action as col and index as level, and
            // names must reach index.
            main.StatusReporterAlt.showDialog(this.names[this.index],
                new ObjectCommandAction(this.slot, this.action, this.index));
        }
    }

    static {
        MultiME.classLoaded("xk");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xk");
    }

    public static void staticSuperCleaningRoutine() {}
}
