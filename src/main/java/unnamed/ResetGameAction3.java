/*
 * Puts the app into state 8 and tears the session down. It clears the session data, disconnects
 * the socket, clears the cache, hides the popup, and resets the screen stack and monsters in turn.
 */
package unnamed;

import main.GameApp;
import main.StatusReporterAlt;
import multime.MultiME;

final class ResetGameAction3 implements Action2
{

    static {
        MultiME.classLoaded("rr");
    }

    public final void show()
    {
        GameApp.state = 8;
        GameSession.getInstance().data = null;
        SocketClient.getInstance().disconnect();
        DataCache.getInstance().clear();
        StatusReporterAlt.popupMenu.visible = false;
        ScreenStack.getInstance().reset();
        Monsters.reset();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rr");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
