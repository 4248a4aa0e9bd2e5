/*
 * Menu action holding one string fixed at construction. Each execute hands that same string to
 * GameMidlet.openUrl, so choosing the entry again repeats the same call.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

/**
 * When chosen, this passes its stored command string to GameMidlet.openUrl.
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
        GameMidlet.openUrl(this.command);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
