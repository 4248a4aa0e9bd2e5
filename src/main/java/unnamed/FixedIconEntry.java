/*
 * Menu entry built with its label and the value 11 for MenuItem3, drawn as icon 65 through
 * Monsters.drawIcon whatever its label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class FixedIconEntry extends MenuItem3 {

    FixedIconEntry(String s) {
        super(s, 11);
    }

    public final void draw(Graphics g, int x, int y) {
        Monsters.drawIcon(g, 65, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pe");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pe");
    }
}

/*
FixedIconEntry - Menu item with a static, hardcoded icon (icon 65).
*/
