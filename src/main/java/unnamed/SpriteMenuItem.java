/*
 * Menu item with an action that draws the held Sprite4's label image at the given x and y, with no
 * half-cell offset added to them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteMenuItem extends MenuItem3
{
    static
    {
        MultiME.classLoaded("xv");
    }

    public final void draw(Graphics g, int x, int y)
    {
        Drawer.drawImage(g, sprite2.label, x, y, 3);
    }

    SpriteMenuItem(String label, Action2 action, Sprite4 sprite)
    {
        super(label, action);
        sprite2 = sprite;
    }

    public static void staticSuperCleaningRoutine()
    {}

    private final Sprite4 sprite2;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xv");
    }
}
