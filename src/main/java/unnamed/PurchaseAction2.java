/*
 * Defines an Action that sends one purchase request. It is skipped when RequestCache already
 * reports the same item, tier and quantity combination as pending.
 */
package unnamed;

import multime.MultiME;

final class PurchaseAction2 implements Action {
   private final int itemId;
   private final byte tier;
   private final int quantity;

   static {
      MultiME.classLoaded("fj");
   }

   PurchaseAction2(int itemId, byte tier, int quantity) {
      this.itemId = itemId;
      this.tier = tier;
      this.quantity = quantity;
   }

   public final void execute() {
      // The key joins the three values with dashes; item 12, tier 1 and quantity 3 give "12-1-3".
      if (!RequestCache.getInstance().isPending(new StringBuffer(String.valueOf(this.itemId)).append("-").append(this.tier).append("-").append(this.quantity).toString())) {
         Network.getInstance().purchase(this.itemId, this.tier, this.quantity);
      }

   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fj");
   }
}
