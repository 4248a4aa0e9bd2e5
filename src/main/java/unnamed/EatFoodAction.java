package unnamed;

import multime.MultiME;

final class EatFoodAction implements Action2 {
   private GameData gameData;
   private final Unit unit;
   
   EatFoodAction(GameData var1, Unit var2) {
      this.gameData = var1;
      this.unit = var2;
   }
   
   /**
    * The first matching record (same category as the unit's kind, type 5, count above 0) calls
    * useFood once and pushes screen 10. The unit is deactivated before the use.
    */
   public final void show() {
      boolean var1 = false;
      ObjectInfo var2 = Monsters.getInfo(this.unit.type);
      
      // the first food in stock that fits the unit's kind is used
      for(int var3 = 0; var3 < GameData.records.size(); ++var3) {
         EntityRecord var4 = (EntityRecord)GameData.records.elementAt(var3);
         ItemInfo var5 = GameData.findItem(var4.id);
         if(var5.category == var2.category && var5.type == 5 && var4.count > 0) {
            var1 = true;
            this.unit.hungry = false;
            GameData.getInstance().useFood(var5.id, ((RoomInfo)this.unit).id);
            this.gameData.pushScreen(10, -1);
            break;
         }
      }

      if(!var1) {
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
