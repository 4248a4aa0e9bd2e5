/*
 * Action that searches GameState.items for the first entry with id 120 and applies it to the given
 * animal through GameState.applyItem with the stored owner. When no entry has that id, it shows a
 * message and switches the game state to screen 8.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class TreatDiarrheaAction implements Action {

    TreatDiarrheaAction(GameState owner, Soldier animal) {
        this.owner = owner;
        this.animal = animal;
    }

    private GameState owner;
    private final Soldier animal;

    public final void execute() {
        boolean found = false;
        for (int k = 0; k < GameState.items.size(); k++) {
            ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(k);
            ItemType def = GameState.getItemType(entry.id);
            // An item type is looked up for every entry but used only for id 120. The break stops
            // at the first match, so one item is used per call.
            if (entry.id == 120) {
                GameState.applyItem(owner, def, entry.id, animal);
                found = true;
                break;
            }
        }
        // The screen switch to 8 with -1 happens after the message, and only when the whole list
        // held no id 120.
        if (!found) {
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
TreatDiarrheaAction - Uses item 120 from the stored entries on the animal; when there is
none, shows a message and switches to screen 8.
*/
