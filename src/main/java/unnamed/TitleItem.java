/*
 * Menu item built with only a label and 12, which handleCommand routes to showSettings. Its paint
 * always draws the same fixed icon, 62 from Drawing, at (x, y).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TitleItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("aa");
	}
    
    TitleItem(final String text) {
        super(text, 12);
    }

    public void paint(Graphics g, int x, int y) {
        Drawing.drawIcon(g, 62, x, y, 3);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("aa"); }
}
