/*
 * show with enabled false clears the shared watching flag, which ends a running loop at its next
 * check; with enabled true it starts a thread unless the flag is set. run sets the flag and calls
 * GameLogic.tick(101) every 4000 ms until the flag is cleared or the player's id equals
 * GameLogic.finished.code. It then shows the stop message.
 */
package unnamed;

import multime.MultiME;

final class StatusWatcher implements Action2, Runnable
{

    public static boolean watching;
    private boolean enabled;

    static
    {
        MultiME.classLoaded("td");
        watching = false;
    }

    public StatusWatcher(boolean monitorEnabled)
    {
        this.enabled = monitorEnabled;
    }

    public final void show()
    {
        if (!this.enabled)
        {
            watching = false;
            return;
        }
        if (watching)
        {
            return;
        }
        new Thread(this).start();
        main.StatusReporterAlt.showMessage(Texts2.startMessage);
    }

    public final void run()
    {
        watching = true;
        while (watching)
        {
            if (main.GameApp.player.id == GameLogic.finished.code)
            {
                watching = false;
            }
            GameLogic.tick(101);
            Utils.sleep(4000);
        }
        main.StatusReporterAlt.showMessage(Texts2.stopMessage);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("td");
        watching = false;
    }

    public static void staticSuperCleaningRoutine()
    {
        watching = false;
    }
}
