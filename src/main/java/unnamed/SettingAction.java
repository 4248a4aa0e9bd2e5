/*
 * Menu action that stores the chosen entry's id as the selected item, in Preferences when target
 * is 2 and in Hero for any other target.
 */
package unnamed;

import multime.MultiME;

final class SettingAction implements Action
{
    static
    {
        MultiME.classLoaded("y");
    }

    /**
     * options is read when execute runs, so it must be non-null then.
     */
    public final void execute()
    {
        if (target == 2)
        {
            Preferences.selectedItem = options.id;
            return;
        }
        Hero.selectedItem = options.id;
    }

    SettingAction(byte target, ItemEntry3 options)
    {
        this.target = target;
        this.options = options;
    }

    private final byte target;
    private final ItemEntry3 options;

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("y");
    }
}
