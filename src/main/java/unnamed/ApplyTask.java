/*
 * Menu action that sets the given entity record's type to 1 through GameData.setEntityType, and
 * show does not read the stored GameData owner.
 */
package unnamed;

import multime.MultiME;

final class ApplyTask implements Action2 {

    ApplyTask(GameData owner, EntityRecord sprite) {
        this.world = owner;
        this.sprite = sprite;
    }
    private GameData world;
    private final EntityRecord sprite;

    public final void show() {
        GameData.setEntityType(sprite, 1);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pp");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pp");
    }
}

/*
ApplyTask - Sets the entity's type to 1.
*/
