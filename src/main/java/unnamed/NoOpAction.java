/*
 * An action whose show does nothing, for menu entries that need an Action2 but have no effect.
 */
package unnamed;

import multime.MultiME;

final class NoOpAction implements Action2
{

    static {
        MultiME.classLoaded("rs");
    }

    public final void show()
    {
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rs");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
