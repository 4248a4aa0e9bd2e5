package unnamed;

import multime.MultiME;

/**
 * Same as ly except it sends mode 1.
 */
final class lz implements Action {

    private final ItemDrawer item;

    lz(ItemDrawer item) {
        this.item = item;
    }

    @Override
    public final void execute() {
        // HelpText.current must be an Alignment and item an Item, or the casts throw.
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
