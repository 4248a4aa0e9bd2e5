package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action for confirming selection.
 * Finalizes selection and returns to game.
 */
final class ConfirmAction2 implements Action {
    /** Type (selection state). */
    private final int kind;

    /** Selected X. */
    private final int x;

    /** Selected Y. */
    private final int y;

    static {
        MultiME.classLoaded("kw");
    }

    ConfirmAction2(int kind, int x, int y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    /**
     * Sends the confirmed output to the BattleService and returns to the game.
     * This action is triggered when the player confirms their selection.
     *
     * @see BattleService#trade(int, int, int)
     */
    public final void execute() {
        // Sends the same trade request as TradeAction. OptionSelectAction builds this action with
        // row, column and option index.
        BattleService.getInstance().trade(kind, x, y);
        // Unlike TradeAction, this action returns to the game after sending.
        GameCore.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kw");
    }

    public static void staticSuperCleaningRoutine() {}
}
