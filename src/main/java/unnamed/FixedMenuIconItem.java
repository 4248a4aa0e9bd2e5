/*
 * Menu entry of kind 12 whose draw ignores its label and always paints the same monster icon, 62,
 * at the given point with flag 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class FixedMenuIconItem extends MenuItem3 {

    FixedMenuIconItem(String label) {
        super(label, 12);
    }

    @Override
    public final void draw(Graphics g, int x, int y) {
        Monsters.drawIcon(g, 62, x, y, 3);
    }

    static {
        MultiME.classLoaded("mc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mc");
    }
}
