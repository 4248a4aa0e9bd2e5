/*
 * Holds an owner and plot given at construction; each show() call forwards both unchanged to
 * GameData.select.
 */
package unnamed;

import multime.MultiME;

/**
 * Action2 whose show() hands its stored owner and plot to GameData.select.
 */
final class SelectPlotAction implements Action2 {

    private GameData owner;
    private final PlayerSlot plot;

    SelectPlotAction(GameData owner, PlayerSlot plot) {
        this.owner = owner;
        this.plot = plot;
    }

    @Override
    public final void show() {
        GameData.select(owner, plot);
    }

    static {
        // Loading the class, and staticClinitSuperClone, both report the same tag to MultiME.
        MultiME.classLoaded("mb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mb");
    }
}
