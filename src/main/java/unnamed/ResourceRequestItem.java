package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Menu entry of type 17 drawn from an icon index.
 */
final class ResourceRequestItem extends MenuItem3 {

    private final Sprite4 icon;

    ResourceRequestItem(String label, int id, Sprite4 icon) {
        super(label, 17, id);
        this.icon = icon;
    }

    @Override
    public final void draw(Graphics g, int x, int y) {
        // icon.label is read on every draw, so later changes to it show up.
        Drawer.drawImage(g, icon.label, x, y, 3);
    }

    static {
        MultiME.classLoaded("me");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("me");
    }
}
