package unnamed;

import main.GameMidlet;

import multime.MultiME;

/**
 * When chosen, this passes its stored command string to GameMidlet.handleCommand.
 */
final class CommandAction implements Action {

    private String command;

    static {
        MultiME.classLoaded("cr");
    }

    public CommandAction(String command) {
        this.command = command;
    }

    public final void execute() {
        GameMidlet.handleCommand(this.command);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
