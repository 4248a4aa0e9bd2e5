/*
 * When shown, asks GameController to perform action 1 for the current player on the target's kind.
 */
package unnamed;

import multime.MultiME;

final class OrderActionOne implements Action2 {
   private final SpriteAnimation target;

   OrderActionOne(SpriteAnimation target) {
      this.target = target;
   }

   public final void show() {
      // The player id is read from GameLogic.currentPlayer at show time, not at construction.
      GameController.getInstance().performAction(GameLogic.currentPlayer.id, this.target.kind, 1);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ym");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("ym");
   }
}
