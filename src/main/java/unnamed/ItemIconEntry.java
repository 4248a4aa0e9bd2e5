package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemIconEntry extends MenuItem3 {

    ItemIconEntry(String s, Action2 action, ItemInfo icon) {
        super(s, action);
        this.item = icon;
    }
    private final ItemInfo item;

    public final void draw(Graphics g, int x, int y) {
        // The ItemInfo draws itself at x, y, without the half-iconSize offset that ItemSlotEntry
        // adds.
        item.draw(g, x, y);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pr");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pr");
    }
}

/*
ItemIconEntry - Menu item with an action, drawn with the icon of an {@link ItemInfo}.
*/
