/*
 * Menu action that holds one message, given at construction, and passes it to
 * StatusReporterAlt.showMessage each time it is shown; UseToolsTask builds one as a prompt's
 * follow-up.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class MessageTask implements Action2 {

    public MessageTask(String source) {
        message = source;
    }
    private String message;

    public final void show() {
        StatusReporterAlt.showMessage(message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pq");
    }
}

/*
MessageTask - Displays a message to the player.
*/
