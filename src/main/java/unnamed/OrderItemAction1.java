/*
 * Sends BattleService the id of the entry held in HelpText.current, this item's sprite type and
 * mode 1.
 */
package unnamed;

import multime.MultiME;

/**
 * Same as OrderItemAction2 except it sends mode 1.
 */
final class OrderItemAction1 implements Action {

    private final ItemDrawer item;

    OrderItemAction1(ItemDrawer item) {
        this.item = item;
    }

    @Override
    public final void execute() {
        // HelpText.current must be set and be an Alignment, and item must be an Item, or execute
        // throws.
        BattleService.getInstance().send(((Alignment) HelpText.current).id, ((Item) item).spriteType, 1);
    }

    static {
        MultiME.classLoaded("lz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("lz");
    }
}
