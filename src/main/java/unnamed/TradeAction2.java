/*
 * Menu action that trades between the first two players of its array when GameLogic.canTrade
 * allows it, then closes the menu and the popup.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class TradeAction2 implements Action2
{
    static
    {
        MultiME.classLoaded("xy");
    }

    TradeAction2(Player[] units)
    {
        this.units = units;
    }

    public final void show()
    {
        // If canTrade refuses, nothing happens; when it accepts, units must hold at least two
        // entries.
        if (GameLogic.canTrade(units))
        {
            Engine.getInstance().trade(units[0].getId(), units[1].getId());
            // After a trade the menu and the popup are closed.
            StatusReporterAlt.closeMenu();
            MenuScreen.getInstance();
            StatusReporterAlt.popup = null;
        }
    }

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xy");
    }

    private final Player[] units;
}
