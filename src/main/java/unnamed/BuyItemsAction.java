package unnamed;

import multime.MultiME;

final class BuyItemsAction implements Action2 {
   private final StageConfig stage;
   
   BuyItemsAction(StageConfig stage) {
      this.stage = stage;
   }
   
   /**
    * Checks every requirement in order and stops at the first one short, naming it. sendBuy goes
    * out only when all pass, and is then followed by back().
    */
   public final void show() {
    String var1;
      EntityRecord var2;
      // every required item must be in stock in the required amount
      for(int var3 = 0; var3 < stage.levels.length; ++var3) {
         // Ids 50–99 whose category is neither 1 nor 2 get no name appended to the message.
         var1 = "";
         // Same id ranges and record lookups as ItemCardEntry's drawing.
         if(stage.levels[var3] < 100) {
            var2 = GameData.getRecord(stage.levels[var3]);
            if(stage.levels[var3] < 50) {
               var1 = Monsters.getSprite(stage.levels[var3]).label;
            } else if(Monsters.getInfo(stage.levels[var3]).category == 1) {
               var1 = (new StringBuffer(String.valueOf(Strings2.optionPrefixA))).append(" ").append(Monsters.getInfo(stage.levels[var3]).displayName).toString();
            } else if(Monsters.getInfo(stage.levels[var3]).category == 2) {
               var1 = (new StringBuffer(String.valueOf(Strings2.optionPrefixB))).append(" ").append(Monsters.getInfo(stage.levels[var3]).displayName).toString();
            }
         } else {
            var2 = GameData.findRecord(stage.levels[var3]);
            var1 = GameData.findItem(stage.levels[var3]).name;
         }

         if(var2 == null || var2.count < stage.times[var3]) {
            main.StatusReporterAlt.showMessage((new StringBuffer(String.valueOf(Strings2.notEnoughPrefix))).append(var1).toString());
            return;
         }
      }

      ServerClient.getInstance().sendBuy(stage.minLevel);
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
