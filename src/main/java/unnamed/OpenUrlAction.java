/*
 * An action that stores a URL at construction and passes it to GameApp.openUrl each time it is
 * shown.
 */
package unnamed;

import main.GameApp;
import multime.MultiME;

final class OpenUrlAction implements Action2
{

    static {
        MultiME.classLoaded("rt");
    }

    OpenUrlAction(String url)
    {
        this.url = url;
    }

    public final void show()
    {
        GameApp.openUrl(url);
    }

    private final String url;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rt");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
