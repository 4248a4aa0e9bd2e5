/*
 * Menu entry whose drawing swaps between two icons depending on saved progress.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton extends MenuItem3
{
   static {MultiME.classLoaded("zb");}
   IconButton(String title) {super(title, 13);}
   /**
    * Icon 64 appears once progress.count is positive; a count of zero or below shows icon 63.
    */
   public final void draw(Graphics g, int x, int y) {Monsters.drawIcon(g, GameData.progress.count > 0 ? 64 : 63, x, y, 3);}
   public static void staticClinitSuperClone() {MultiME.classLoaded("zb");}
   public static void staticSuperCleaningRoutine() {}
}
