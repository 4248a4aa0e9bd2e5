/*
 * Menu action whose show ends the current turn through GameLogic.endTurn, with no check or state
 * of its own.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction5 implements Action2
{
    static
    {
        MultiME.classLoaded("xz");
    }

    public final void show()
    {
        GameLogic.endTurn();
    }

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xz");
    }
}
