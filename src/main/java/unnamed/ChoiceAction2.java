/*
 * Opens a confirmation dialog titled labels[index]; confirming runs MovePartAction, which sends
 * row, col and index to GameController.applyCommand and closes the menu.
 */
package unnamed;

import multime.MultiME;

final class ChoiceAction2 implements Action2
{
    private final String[] labels;
    private final int index;
    private final int row;
    private final int col;

    ChoiceAction2(final String[] labels, final int index, final int row, final int col) {
        this.labels = labels;
        this.index = index;
        this.row = row;
        this.col = col;
    }

    public final void show() {
        // index is both the title index and MovePartAction's level, so it must lie within labels.
        main.StatusReporterAlt.showDialog(this.labels[this.index],
            new MovePartAction(this.row, this.col, this.index));
    }

    static {
        MultiME.classLoaded("xb");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xb");
    }

    public static void staticSuperCleaningRoutine() {}
}
