/*
 * Menu entry for the record at a given index of GameData.entities, fetched when the entry is
 * built. It draws the matching item's icon centred in a Screen3 cell. When selected, it fills
 * Screen3's info lines with the item's name and an adjusted count.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemSlotEntry extends MenuItem3 {

    ItemSlotEntry(String s, int entryType, int index) {
        super(s, 13, entryType);
        this.index = index;
        item = (EntityRecord) GameData.entities.elementAt(index);
    }

    private EntityRecord item;
    private final int index;

    public final void draw(Graphics g, int x, int y) {
        GameData.findItem(item.id).draw(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2);
    }

    public final void onSelect() {
        // Selection indices list the visible items first. This entry therefore matches when
        // selectedIndex minus the visible count equals its index: with 3 visible items, index 2
        // matches selectedIndex 5.
        if (Screen3.selectionActive && index == Screen3.selectedIndex - GameData.getVisibleItems().size()) {
            Screen3.clearInfo();
            Screen3.addLine(GameData.findItem(item.id).name);
            ItemInfo itemInfo = GameData.findItem(item.id);
            int count = item.count;
            // The shown count is reduced by the size of stockLists[1] for type 4 items and of
            // stockLists[0] for type 1 items, and other types show the stored count.
            if (itemInfo.type == 4) {
                count -= GameData.stockLists[1].size();
            } else if (itemInfo.type == 1) {
                count -= GameData.stockLists[0].size();
            }
            Screen3.addLine(new StringBuffer(String.valueOf(Strings2.countPrefix)).append(count).toString());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pa");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pa");
    }
}
