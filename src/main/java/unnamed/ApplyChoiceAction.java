/*
 * Menu action that writes the chosen selection's frame under GameState.choiceKey and then applies
 * the held game state, in that order, so applyState already sees the new choice.
 */
package unnamed;

import multime.MultiME;

final class ApplyChoiceAction implements Action {

    private final Selection choice;
    private GameState game;

    static {
        MultiME.classLoaded("ci");
    }

    ApplyChoiceAction(GameState game, Selection choice) {
        this.game = game;
        this.choice = choice;
    }

    public final void execute() {
        GameState.setChoice(GameState.choiceKey, this.choice.frame);
        GameState.applyState(this.game);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ci");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
