/*
 * An action with no state whose show only calls GameLogic.showMenu.
 */
package unnamed;

import multime.MultiME;

final class ShowMenuAction2 implements Action2
{

    static {
        MultiME.classLoaded("ru");
    }

    public final void show()
    {
        GameLogic.showMenu();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ru");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
