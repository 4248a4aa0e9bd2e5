/*
 * A menu action that asks the Engine to set the position of the stored slot's id, with the room of
 * GameLogic's selected unit as the target.
 */
package unnamed;

import multime.MultiME;

final class SetPositionAction implements Action2
{
    private final Sprite4 slot;

    SetPositionAction(final Sprite4 sprite4) {
        this.slot = sprite4;
    }

    public final void show() {
        // With no selected unit, -1 is sent in place of a room id.
        if (GameLogic.selectedUnit != null) {
            Engine.getInstance().setPosition(this.slot.id,
                GameLogic.selectedUnit.roomId);
        }
        else {
            Engine.getInstance().setPosition(this.slot.id, -1);
        }
    }

    static {
        MultiME.classLoaded("xf");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xf");
    }

    public static void staticSuperCleaningRoutine() {}
}
