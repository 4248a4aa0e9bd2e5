/*
 * An action chosen by a byte at construction: 0 sets music to 1 and any other value sets effects
 * to 1. In both cases the options are refreshed afterwards through
 * StatusReporterAlt.refreshOptions.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class ToggleSoundAction implements Action2
{

    static {
        MultiME.classLoaded("rp");
    }

    ToggleSoundAction(byte enable)
    {
        this.enable = enable;
    }

    public final void show()
    {
        if(enable == 0)
            Engine.getInstance().setMusic(1);
        else
            Engine.getInstance().setEffects(1);
        StatusReporterAlt.refreshOptions();
    }

    private final byte enable;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rp");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
