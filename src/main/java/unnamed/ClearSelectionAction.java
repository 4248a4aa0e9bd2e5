/*
 * Removes the entry whose id is the reward's phase from GameData.selection, then shows the stored
 * GameData again.
 */
package unnamed;

import multime.MultiME;

final class ClearSelectionAction implements Action2 {
    private GameData gameData;
    private final Reward reward;

    static {
        MultiME.classLoaded("om");
    }

    ClearSelectionAction(GameData battleRenderer, Reward reward) {
        this.gameData = battleRenderer;
        this.reward = reward;
    }

    @Override
    public final void show() {
        // The removal must happen before the redraw so the shown state no longer holds the entry.
        GameData.removeById(GameData.selection, this.reward.phase);
        GameData.show(this.gameData);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("om");
    }

    public static void staticSuperCleaningRoutine() {}
}
