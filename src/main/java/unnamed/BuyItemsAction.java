/*
 * Checks each item a stage needs against the player's stock. Only when every item is held in its
 * required amount does it send the buy request for the stage's task and go back one screen. The
 * first shortfall shows a message naming that item and returns without sending.
 */
package unnamed;

import multime.MultiME;

final class BuyItemsAction implements Action2 {
   private final StageConfig stage;
   
   BuyItemsAction(StageConfig stage) {
      this.stage = stage;
   }
   
   public final void show() {
    String name;
      EntityRecord record;
      // every required item must be in stock in the required amount
      for(int i = 0; i < stage.itemIds.length; ++i) {
         // The name starts empty, so an id from 50 to 99 whose info category is neither 1 nor 2 is
         // reported with no name.
         name = "";
         // Ids below 50 are named by their sprite label, and ids from 50 to 99 by a prefix chosen
         // by category. Ids from 100 up use findRecord and the item name.
         if(stage.itemIds[i] < 100) {
            record = GameData.getRecord(stage.itemIds[i]);
            if(stage.itemIds[i] < 50) {
               name = Monsters.getSprite(stage.itemIds[i]).label;
            } else if(Monsters.getInfo(stage.itemIds[i]).category == 1) {
               name = (new StringBuffer(String.valueOf(Strings2.optionPrefixA))).append(" ").append(Monsters.getInfo(stage.itemIds[i]).displayName).toString();
            } else if(Monsters.getInfo(stage.itemIds[i]).category == 2) {
               name = (new StringBuffer(String.valueOf(Strings2.optionPrefixB))).append(" ").append(Monsters.getInfo(stage.itemIds[i]).displayName).toString();
            }
         } else {
            record = GameData.findRecord(stage.itemIds[i]);
            name = GameData.findItem(stage.itemIds[i]).name;
         }

         // A missing record counts as no stock. amounts[i] pairs with itemIds[i], so amounts must
         // be at least as long as itemIds.
         if(record == null || record.count < stage.amounts[i]) {
            main.StatusReporterAlt.showMessage((new StringBuffer(String.valueOf(Strings2.notEnoughPrefix))).append(name).toString());
            return;
         }
      }

      ServerClient.getInstance().sendBuy(stage.taskId);
      Screen3.getInstance().back();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yy");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yy");
   }
}
