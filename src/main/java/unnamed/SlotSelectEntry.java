/*
 * Menu entry for one entity record tied to a selection index. It draws the record's sprite with
 * paintExtra frame 7, centred in a Screen3 cell. When its index is selected, it shows the record's
 * label and count as info lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SlotSelectEntry extends MenuItem3 {

    SlotSelectEntry(String label, int entryType, EntityRecord item, int index) {
        super(label, 12, entryType);
        this.item = item;
        this.index = index;
    }

    private final EntityRecord item;
    private final int index;

    public final void draw(Graphics g, int x, int y) {
        Monsters.getSprite(item.id).paintExtra(g, 7, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
    }

    public final void onSelect() {
        // index is compared with selectedIndex directly, and Screen3.selectionActive is not
        // checked here.
        if (index == Screen3.selectedIndex) {
            Screen3.clearInfo();
            Screen3.addLine(item.label);
            Screen3.addLine(new StringBuffer(String.valueOf(Strings2.countPrefix)).append(item.count).toString());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ph");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("ph");
    }
}
