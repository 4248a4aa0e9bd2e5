package unnamed;

import main.GameCore;

import multime.MultiME;

final class SelectItemAction implements Action {

    private final int itemId;

    static {
        MultiME.classLoaded("ck");
    }

    SelectItemAction(int type) {
        this.itemId = type;
    }

    public final void execute() {
        // The id is cast to short for the request, so only values in the short range pass
        // unchanged. The menu closes afterwards.
        Network2.getInstance().sendUseItem((short) this.itemId);
        GameCore.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ck");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
