/*
 * Menu action that passes the held unit's kind to GameLogic.showKind; the kind is read when show
 * runs, so later changes to the unit are seen.
 */
package unnamed;

import multime.MultiME;

final class ShowUnitAction implements Action2
{
    static
    {
        MultiME.classLoaded("yb");
    }

    public final void show()
    {
        GameLogic.showKind(unit.kind);
    }

    ShowUnitAction(DrawableSprite unit)
    {
        this.unit = unit;
    }

    private final DrawableSprite unit;

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("yb");
    }
}
