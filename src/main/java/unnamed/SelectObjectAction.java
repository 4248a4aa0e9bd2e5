/*
 * A menu action that forwards a grid position and a level to GameController.selectObject when run.
 */
package unnamed;

import multime.MultiME;

final class SelectObjectAction implements Action2
{
    private final int row;
    private final int col;
    private final int level;

    /**
     * The first parameter is stored as col and the second as row, and show passes col first, so
     * selectObject receives the arguments in constructor order.
     */
    SelectObjectAction(final int index, final int row, final int level) {
        this.row = row;
        this.col = index;
        this.level = level;
    }

    public final void show() {
        GameController.getInstance().selectObject(this.col, this.row, this.level);
    }

    static {
        MultiME.classLoaded("xg");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xg");
    }

    public static void staticSuperCleaningRoutine() {}
}
