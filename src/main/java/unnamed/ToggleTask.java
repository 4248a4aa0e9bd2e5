package unnamed;

import multime.MultiME;

final class ToggleTask implements Action2 {

    ToggleTask(GameData owner, EntityRecord sprite, ObjectInfo item) {
        this.world = owner;
        this.sprite = sprite;
        this.config = item;
    }
    private GameData world;
    private final EntityRecord sprite;
    private final ObjectInfo config;

    public final void show() {
        // Without a current link nothing changes. Kind 1 gives type 0 and every other kind gives
        // type 1.
        if (World.current != null) {
            GameData.setEntityType(sprite, config.kind == 1 ? 0 : 1);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pt");
    }
}

/*
ToggleTask - While a link is current, sets the entity's type to 0 if the
object's kind is 1, otherwise to 1.
*/
