package unnamed;

import multime.MultiME;

final class UseBookAction implements Action2 {
   private GameData gameData;
   private final Unit unit;


   UseBookAction(GameData var1, Unit var2) {
      this.gameData = var1;
      this.unit = var2;
   }

   /**
    * Matches on record id 120, not on item type. Only the first match is used. findItem runs for
    * every record before the check. With no match the message comes before the move to screen 8.
    */
   public final void show() {
      boolean var1 = false;

      for(int var2 = 0; var2 < GameData.records.size(); ++var2) {
         EntityRecord var3;
         ItemInfo var4 = GameData.findItem((var3 = (EntityRecord)GameData.records.elementAt(var2)).id);
         if(var3.id == 120) {
            GameData.useItem(this.gameData, var4, var3.id, this.unit);
            var1 = true;
            break;
         }
      }

      if(!var1) {
         main.StatusReporterAlt.showMessage("Kho c\u1ee7a b\u1ea1n \u0111\u00e3 h\u1ebft thu\u1ed1c ti\u00eau ch\u1ea3y, xin v\u00e0o c\u1eeda h\u00e0ng \u0111\u1ec5 mua.");
         GameData.getInstance().goTo(8, -1);
      }

   }


   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yr");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yr");
   }
}
