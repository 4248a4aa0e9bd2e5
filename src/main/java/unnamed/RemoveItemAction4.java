/*
 * When shown, sends the stored object info to the server through sendAction with code 2, and does
 * nothing else.
 */
package unnamed;

import multime.MultiME;

final class RemoveItemAction4 implements Action2 {
   private final ObjectInfo info;

   RemoveItemAction4(ObjectInfo info) {
      this.info = info;
   }

   public final void show() {
      ServerClient.getInstance().sendAction(this.info, 2);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yq");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yq");
   }
}
