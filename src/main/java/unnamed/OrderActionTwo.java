/*
 * When shown, asks GameController to perform action 2 for the current player on the target's kind.
 */
package unnamed;

import multime.MultiME;

final class OrderActionTwo implements Action2 {
   private final SpriteAnimation target;

   OrderActionTwo(SpriteAnimation target) {
      this.target = target;
   }

   public final void show() {
      // The player id is read from GameLogic.currentPlayer each time this runs.
      GameController.getInstance().performAction(GameLogic.currentPlayer.id, this.target.kind, 2);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yl");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yl");
   }
}
