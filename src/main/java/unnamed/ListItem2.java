/*
 * A grid entry that draws the image for ids[index] centred in its cell and, when selection is
 * active and its index is the selected one, shows names[index] as the only info line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ListItem2 extends MenuItem3
{
    private final short[] ids;
    private final int index;
    private final String[] names;

    ListItem2(final String name, final Action2 action, final short[] ids, final int index, final String[] names) {
        super(name, action);
        this.ids = ids;
        this.index = index;
        this.names = names;
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        // ids and names are parallel arrays indexed by the entry's grid position, so both must
        // reach index.
        Drawer.drawImage(graphics, this.ids[this.index], x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
    }

    public final void onSelect() {
        if (Screen3.selectionActive && this.index == Screen3.selectedIndex) {
            Screen3.clearInfo();
            Screen3.addLine(this.names[this.index]);
        }
    }

    static {
        MultiME.classLoaded("xh");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xh");
    }

    public static void staticSuperCleaningRoutine() {}
}
