package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class StatusAction implements Action2
{
    static
    {
        MultiME.classLoaded("xw");
    }

    public final void show()
    {
        // The status line is reported for every phase, so the phase must be a valid index into
        // phaseNames; it shows before the request, whose answer closes it.
        StatusReporterAlt.showMessage(Strings2.phasePrefix + Strings2.phaseNames[GameState3.getInstance().phase] + "...");

        switch (GameState3.getInstance().phase)
        {
            // Phase 0 sends command 11, phases 1 to 6 send 9, and phase 7 sends 10. Any other phase
            // sends nothing.
            case 0:
                Engine.getInstance().sendCommand(11);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:    
            case 6:
                Engine.getInstance().sendCommand(9);
                break;
            case 7:    
                Engine.getInstance().sendCommand(10);
                break;
            default:
                break;
        }
    }

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xw");
    }
}
