/*
 * Passes row, col and level unchanged to GameController.applyCommand when run. Unlike
 * MovePartAction, it does not close the menu itself; the constructor's assignment order has no
 * effect.
 */
package unnamed;

import multime.MultiME;

final class ObjectCommandAction implements Action2
{
    private final int row;
    private final int col;
    private final int level;

    ObjectCommandAction(final int row, final int col, final int level) {
        this.col = col;
        this.row = row;
        this.level = level;
    }

    public final void show() {
        GameController.getInstance().applyCommand(this.row, this.col, this.level);
    }

    static {
        MultiME.classLoaded("xe");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xe");
    }

    public static void staticSuperCleaningRoutine() {}
}
