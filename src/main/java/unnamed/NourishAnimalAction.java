/*
 * Looks through the player's items for the first one whose type has category 6, sends it over the
 * network for the soldier and shows screen 10 through owner; if no such item exists, it switches
 * screen and shows a fixed notice.
 */
package unnamed;

import main.GameCore;
import multime.MultiME;

final class NourishAnimalAction implements Action {

    private GameState owner;
    private final Soldier soldier;

    NourishAnimalAction(GameState owner, Soldier soldier) {
        this.owner = owner;
        this.soldier = soldier;
    }

    @Override
    public final void execute() {
        // Decides whether the fallback after the loop runs.
        boolean found = false;

        for (int i = 0; i < GameState.items.size(); i++) {
            ItemEntry3 itemEntry = (ItemEntry3) GameState.items.elementAt(i);

            // getItemType must return an entry for every id held in items. Only the first match is
            // sent.
            if (GameState.getItemType(itemEntry.id).category == 6) {
                // Sends the session, the soldier's id read through the Alignment cast, and the
                // item id.
                Network2.getInstance().send(GameState.session, ((Alignment) soldier).id, itemEntry.id);
                found = true;
                owner.show(10, -1);
                break;
            }
        }

        // Also taken when items is empty; screen 8 is set on GameState.getState(), not on owner.
        if (!found) {
            GameState.getState().setScreen(8, -1);
            GameCore.showMessage("Kho c\u1ee7a b\u1ea1n \u0111\u00e3 h\u1ebft thu\u1ed1c b\u1ed5, xin v\u00e0o c\u1eeda h\u00e0ng \u0111\u1ec5 mua.");
        }
    }

    static {
        MultiME.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("m");
    }
}
