/*
 * A confirm-dialog action that passes row, col and level unchanged to GameController.applyCommand
 * and only then closes the menu, so the command runs while the menu is still up.
 */
package unnamed;

import multime.MultiME;

final class MovePartAction implements Action2
{
    private final int row;
    private final int col;
    private final int level;

    MovePartAction(final int row, final int col, final int level) {
        this.row = row;
        this.col = col;
        this.level = level;
    }

    public final void show() {
        GameController.getInstance().applyCommand(this.row, this.col, this.level);
        main.StatusReporterAlt.closeMenu();
    }

    static {
        MultiME.classLoaded("xi");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xi");
    }

    public static void staticSuperCleaningRoutine() {}
}
