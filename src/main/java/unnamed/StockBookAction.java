package unnamed;

import multime.MultiME;

final class StockBookAction implements Action2 {
   private GameData gameData;
   private final Unit unit;

   StockBookAction(GameData var1, Unit var2) {
      this.gameData = var1;
      this.unit = var2;
   }

   /**
    * Uses only the first stocked item of type 6, then pushes screen 10. With none in stock it goes
    * to screen 8 and shows a message. Every record needs a matching item from findItem.
    */
   public final void show() {
      boolean var1 = false;

      for(int var2 = 0; var2 < GameData.records.size(); ++var2) {
         EntityRecord var3;
         ItemInfo var4 = GameData.findItem((var3 = (EntityRecord)GameData.records.elementAt(var2)).id);
         if(var4.type == 6) {
            ServerClient.getInstance().sendItemUse(GameData.shopId, ((RoomInfo)this.unit).id, var3.id);
            var1 = true;
            this.gameData.pushScreen(10, -1);
            break;
         }
      }

      if(!var1) {
         GameData.getInstance().goTo(8, -1);
         main.StatusReporterAlt.showMessage("Kho c\u1ee7a b\u1ea1n \u0111\u00e3 h\u1ebft thu\u1ed1c b\u1ed5, xin v\u00e0o c\u1eeda h\u00e0ng \u0111\u1ec5 mua.");
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yn");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yn");
   }
}
