/*
 * Menu item for a type-1 sprite from HelpText.items. buildItemList builds it with 16 and the
 * sprite's list index, and handleCommand's case 16 uses that index. Its paint draws the sprite's
 * icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class SavedSlotItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("ae");
	}

    private final Sprite slot;

    SavedSlotItem(final String text, final int id, final Sprite slot) {
        super(text, 16, id);
        this.slot = slot;
    }

    public void paint(Graphics g, int x, int y) {
		GraphicsUtil.drawIcon(g, this.slot.icon, x, y, 3);
	}
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ae"); }
}
