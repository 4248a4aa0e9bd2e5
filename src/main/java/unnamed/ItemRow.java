/*
 * A menu row that keeps an ItemInfo and hands its drawing to that info instead of the base row's
 * own drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemRow extends MenuItem3
{

    private ItemInfo info;

    static {
        MultiME.classLoaded("rg");
    }

    public ItemRow(String title, Action2 action, ItemInfo info)
    {
        super(title, action);
        this.info = info;
    }

    public ItemRow(String title, int value, ItemInfo info)
    {
        // This variant builds the base row with fixed byte 6 and a value instead of an action.
        super(title, (byte)6, value);
        this.info = info;
    }

    public final void draw(Graphics g, int x, int y)
    {
        info.draw(g, x, y);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rg");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
