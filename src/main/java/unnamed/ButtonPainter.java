/*
 * Defines a menu entry that draws itself through an ItemType. Its two constructors follow
 * MenuItem's two forms: one takes an Action, the other a value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ButtonPainter extends MenuItem {
   private ItemType type;

   static {
      MultiME.classLoaded("f");
   }

   public ButtonPainter(String label, Action action, ItemType type) {
      super(label, action);
      this.type = type;
   }

   public ButtonPainter(String label, int value, ItemType type) {
      // The fixed 6 goes to MenuItem's value-based constructor; only the caller's value and the
      // painter type vary.
      super(label, 6, value);
      this.type = type;
   }

   public final void paint(Graphics g, int x, int y) {
      this.type.draw(g, x, y);
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("f");
   }
}
