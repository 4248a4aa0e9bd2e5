/*
 * Menu action that selects the unit at a fixed index of GameLogic.unitList, except while the
 * session mode is 2, when it does nothing.
 */
package unnamed;

import main.GameApp;
import multime.MultiME;

final class UnitSelectAction implements Action2
{
    static
    {
        MultiME.classLoaded("xu");
    }

    public final void show()
    {
        if ((GameApp.session.mode != 2))
        {
            // unitIndex must be in range of unitList when show runs.
            GameLogic.select(GameLogic.unitList[unitIndex]);
        }
    }

    UnitSelectAction(int unitIndex)
    {
        this.unitIndex = unitIndex;
    }

    private final int unitIndex;

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xu");
    }
}
