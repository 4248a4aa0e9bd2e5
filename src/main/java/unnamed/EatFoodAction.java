package unnamed;

import multime.MultiME;

final class EatFoodAction implements Action2 {
   private GameData gameData;
   private final Unit unit;
   
   EatFoodAction(GameData gameData, Unit unit) {
      this.gameData = gameData;
      this.unit = unit;
   }
   
   /**
    * The first matching record (same category as the unit's kind, type 5, count above 0) calls
    * useFood once and pushes screen 10. The unit is deactivated before the use.
    */
   public final void show() {
      boolean found = false;
      ObjectInfo animalInfo = Monsters.getInfo(this.unit.type);
      
      // the first food in stock that fits the unit's kind is used
      for(int i = 0; i < GameData.records.size(); ++i) {
         EntityRecord record = (EntityRecord)GameData.records.elementAt(i);
         ItemInfo item = GameData.findItem(record.id);
         if(item.category == animalInfo.category && item.type == 5 && record.count > 0) {
            found = true;
            this.unit.hungry = false;
            GameData.getInstance().useFood(item.id, this.unit.id);
            this.gameData.pushScreen(10, -1);
            break;
         }
      }

      if(!found) {
         main.StatusReporterAlt.showMessage("Kho c\u1ee7a b\u1ea1n \u0111\u00e3 h\u1ebft th\u1ee9c \u0103n, xin v\u00e0o c\u1eeda h\u00e0ng \u0111\u1ec5 mua.");
         this.gameData.goTo(8, -1);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yt");
   }

   public static void staticSuperCleaningRoutine() {
   }


   static {
      MultiME.classLoaded("yt");
   }
}
