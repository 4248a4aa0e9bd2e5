/*
 * Sends the stored id and value to the server through apply with code 2, then clears
 * Screen3.selectionActive.
 */
package unnamed;

import multime.MultiME;

final class SetFlagAction implements Action2 {
   private final int id;
   private final int value;

   SetFlagAction(int id, int value) {
      this.id = id;
      this.value = value;
   }

   public final void show() {
      // The casts wrap out-of-range values. For example, a value of 300 is sent as the byte 44.
      ServerClient.getInstance().apply((short)this.id, (byte)this.value, 2);
      Screen3.selectionActive = false;
   }


   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ys");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("ys");
   }
}
