package unnamed;

import multime.MultiME;

/**
 * Action2 whose show() hands its stored owner and listener to GameData.select.
 */
final class SelectPlotAction implements Action2 {

    private GameData owner;
    private final PlayerSlot listener;

    SelectPlotAction(GameData owner, PlayerSlot listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void show() {
        GameData.select(owner, listener);
    }

    static {
        MultiME.classLoaded("mb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mb");
    }
}
