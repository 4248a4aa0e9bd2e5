/*
 * Menu item that carries an Action instead of a command id. Its paint draws frame spriteIndex of
 * the shared icon sheet at (x, y) with drawFrameClipped; ListScreen.createActionItem builds it
 * with the action wrapped in ActionWrapper.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class SpriteItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("ah");
	}
    
    private final int spriteIndex;

    SpriteItem(final String text, final Action action, final int spriteIndex) {
        super(text, action);
        this.spriteIndex = spriteIndex;
    }

    public void paint(Graphics g, int x, int y) {
        Assets.icons.drawFrameClipped(this.spriteIndex, x, y, 0, 3, g);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ah"); }
}
