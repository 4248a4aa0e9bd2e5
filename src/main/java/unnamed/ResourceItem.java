/*
 * Menu item for a sprite slot, built with 17 and an id; handleCommand's case 17 sends that number
 * as a resource request. Its paint draws the slot's icon at (x, y).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ResourceItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("ac");
	}
    
    private final Sprite slot;

    ResourceItem(final String text, final int id, final Sprite slot) {
        super(text, 17, id);
        this.slot = slot;
    }

    public void paint(Graphics g, int x, int y) {
        GraphicsUtil.drawIcon(g, this.slot.icon, x, y, 3);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ac"); }
}
