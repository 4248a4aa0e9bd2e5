package unnamed;

import main.GameCore;

import multime.MultiME;

final class ShopRestockTask implements Action {

    ShopRestockTask(GameState owner, Soldier slot) {
        this.owner = owner;
        this.slot = slot;
    }

    private GameState owner;
    private final Soldier slot;

    /**
     * Only the first stored entry with id 120 is used. The item type is looked up for each entry
     * before the id test.
     */
    public final void execute() {
        int ammo = 0;
        for (int k = 0; k < GameState.items.size(); k++) {
            ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(k);
            ItemType def = GameState.getItemType(entry.id);
            if (entry.id == 120) {
                GameState.applyItem(owner, def, entry.id, slot);
                ammo = 1;
                break;
            }
        }
        // With no entry of id 120, the message is shown and screen 8 is opened with -1.
        if (ammo == 0) {
            GameCore.showMessage("Kho của bạn đã hết thuốc tiêu chảy, xin vào cửa hàng để mua.");
            GameState.getState().setScreen(8, -1);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("p");
    }
}

/*
ShopRestockTask - Uses item 120 from the stored entries on the slot; when there is
none, shows a message and switches to screen 8.
*/
