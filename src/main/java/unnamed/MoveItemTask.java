/*
 * Menu action that binds a GameData owner to a player slot and, when shown, hands both to
 * GameData.selectTarget.
 */
package unnamed;

import multime.MultiME;

final class MoveItemTask implements Action2 {

    MoveItemTask(GameData owner, PlayerSlot slot) {
        this.owner = owner;
        this.target = slot;
    }
    private GameData owner;
    private final PlayerSlot target;

    public final void show() {
        GameData.selectTarget(owner, target);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pl");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pl");
    }
}

/*
MoveItemTask - Calls {@link GameData#selectTarget} with the owner and the target slot.
*/
