/*
 * Runnable whose run does nothing; its only state is a static 14-int table, allocated on class
 * load and by staticClinitSuperClone and dropped by staticSuperCleaningRoutine.
 */
package unnamed;

import multime.MultiME;

final class EmptyTask implements Runnable
{

    static int[] table;

    @Override
	public void run()
    {
    }

    static
    {
        MultiME.classLoaded("te");
        table = new int[14];
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("te");
        table = new int[14];
    }

    public static void staticSuperCleaningRoutine()
    {
        table = null;
    }
}
