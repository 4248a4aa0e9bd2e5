/*
 * Defines an Action that sends a purchase for a fixed item and category. The quantity is read from
 * the shared input dialog when the action runs, and the menu is then closed.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class BuyAction implements Action {
   private final int itemId;
   private final byte category;

   static {
      MultiME.classLoaded("ff");
   }

   BuyAction(int itemId, byte category) {
      this.itemId = itemId;
      this.category = category;
   }

   public final void execute() {
      // The quantity is read before closeMenu runs.
      Network.getInstance().purchase(this.itemId, this.category, GameCore.inputDialog.input.getValue());
      GameCore.closeMenu();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ff");
   }
}
