/*
 * A menu entry whose icon is one fixed sprite row from GameData.sprites; only the cell position
 * varies, and the entry's name and action play no part in drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class BackgroundItem extends MenuItem3
{
    BackgroundItem(final String name, final Action2 action) {
        super(name, action);
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        GameData.sprites.drawFrameRow(0, x, y, 0, 3, graphics);
    }

    static {
        MultiME.classLoaded("xo");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xo");
    }

    public static void staticSuperCleaningRoutine() {}
}
