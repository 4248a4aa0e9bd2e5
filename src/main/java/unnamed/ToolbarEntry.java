/*
 * Menu entry built with the value 1 for MenuItem3 and drawn as frame row 0 of GameData.icons, the
 * row before the one ButtonEntry uses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ToolbarEntry extends MenuItem3 {

    ToolbarEntry(String s) {
        super(s, 1);
    }

    public final void draw(Graphics g, int x, int y) {
        GameData.icons.drawFrameRow(0, x, y, 0, 3, g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pn");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pn");
    }
}

/*
ToolbarEntry - Menu item drawn with icon 0.
*/
