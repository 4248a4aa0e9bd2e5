/*
 * Sends BattleService the id from HelpText.current, this item's sprite type and mode 2;
 * OrderItemAction1 differs only in sending 1.
 */
package unnamed;

import multime.MultiME;

final class OrderItemAction2 implements Action {

    private final ItemDrawer item;

    OrderItemAction2(ItemDrawer item) {
        this.item = item;
    }

    @Override
    public final void execute() {
        // Both casts must hold at run time, or execute throws ClassCastException.
        BattleService.getInstance().send(((Alignment) HelpText.current).id, ((Item) item).spriteType, 2);
    }

    static {
        MultiME.classLoaded("ly");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ly");
    }
}
