/*
 * Rebuilds the shared menu as a list of purchase choices, one entry per label. Each entry gets a
 * PurchaseAction2 that carries the item, the tier and that entry's index.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

import main.GameCore;

public final class GameState2 {
   public static boolean pending;

   static {
      MultiME.classLoaded("fo");
   }

   public static void showMenu(int itemId, byte tier, String[] labels, short[] icons) {
      // Both flags are cleared before closeMenu and before the new list is shown.
      if (GameCore.menu.visible || GameCore.menu.expanded) {
         GameCore.menu.visible = false;
         GameCore.menu.expanded = false;
      }

      GameCore.closeMenu();
      Vector items = new Vector();

      for (int index = 0; index < labels.length; ++index) {
         // The entry's position in labels becomes the quantity sent by PurchaseAction2; for
         // example, the third label buys quantity 2.
         items.addElement(new MenuItem(labels[index], new PurchaseAction2(itemId, tier, index)));
      }

      GameCore.menu.show(items, icons);
   }

   public static void staticSuperCleaningRoutine() {
      pending = false;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fo");
   }
}
