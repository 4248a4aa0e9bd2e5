/*
 * Menu entry built with the value 5 for MenuItem3. It draws the record's monster sprite with
 * paintExtra frame 7 at x and y as given, without the half-cell centring used by SlotSelectEntry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteEntry extends MenuItem3 {

    SpriteEntry(String s, int entryType, EntityRecord icon) {
        super(s, 5, entryType);
        this.icon = icon;
    }
    private final EntityRecord icon;

    public final void draw(Graphics g, int x, int y) {
        Monsters.getSprite(icon.id).paintExtra(g, 7, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pd");
    }
}

/*
SpriteEntry - Menu item that draws the sprite of an {@link EntityRecord}.
*/
