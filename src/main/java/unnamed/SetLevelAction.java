package unnamed;

import multime.MultiME;

final class SetLevelAction implements Action2
{
    private final short id;

    SetLevelAction(final short id) {
        this.id = id;
    }

    /**
     * The screen is refreshed before the page is set. The page comes from the local player's id
     * and the value from id.
     */
    public final void show() {
        Screen3.getInstance().refresh();
        Pages.getInstance().setPage(main.GameApp.player.id, this.id);
    }

    static {
        MultiME.classLoaded("xj");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xj");
    }

    public static void staticSuperCleaningRoutine() {}
}
