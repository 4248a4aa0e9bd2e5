/*
 * Menu entry that passes its label and action to MenuItem3 and draws itself as frame row 1 of
 * GameData.icons at the given position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ButtonEntry extends MenuItem3 {

    ButtonEntry(String s, Action2 action) {
        super(s, action);
    }

    public final void draw(Graphics g, int x, int y) {
        GameData.icons.drawFrameRow(1, x, y, 0, 3, g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pj");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pj");
    }
}

/*
ButtonEntry - Menu item with an action, drawn with icon 1.
*/
