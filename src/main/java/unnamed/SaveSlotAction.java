/*
 * When shown, sends the stored slot byte to the server together with GameData.shopId.
 */
package unnamed;

import multime.MultiME;

final class SaveSlotAction implements Action2 {
   private final byte slot;

   SaveSlotAction(byte slot) {
      this.slot = slot;
   }

   public final void show() {
      // The shop id is read when this runs, not when the action is built.
      ServerClient.getInstance().sendSlot(GameData.shopId, this.slot);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yz");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yz");
   }
}
