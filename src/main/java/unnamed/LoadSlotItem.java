/*
 * Menu item for a sprite slot, built with 18 and an id; handleCommand's case 18 uses a type-0
 * sprite found at that index. Its paint draws the slot's icon at (x, y).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class LoadSlotItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("al");
	}
    
    private final Sprite slot;

    LoadSlotItem(final String text, final int id, final Sprite slot) {
        super(text, 18, id);
        this.slot = slot;
    }

    public void paint(Graphics g, int x, int y) {
        GraphicsUtil.drawIcon(g, this.slot.icon, x, y, 3);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("al"); }
}
