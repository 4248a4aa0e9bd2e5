package unnamed;

/**
 * Menu action that passes its stored game state and member to GameState.handleAction each time it
 * runs.
 */
final class ClickAction implements Action {

    static
    {
        multime.MultiME.classLoaded("a");
    }

    /**
     * The source game state
     */
    private GameState owner;

    /**
     * The action source member
     */
    private final Member action;

    /**
     * Constructor for ClickAction
     * @param owner The source game state
     * @param action The action member
     */
    ClickAction(GameState owner, Member action) {
        this.owner = owner;
        this.action = action;
    }

    public void execute() {
        // Run action
        GameState.handleAction(this.owner, this.action);
    }

    public static void staticSuperCleaningRoutine() {}
    /**
     * Repeats the static initializer's call with the same key, "a".
     */
    public static void staticClinitSuperClone() {multime.MultiME.classLoaded("a");}
}
