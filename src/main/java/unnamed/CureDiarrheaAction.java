/*
 * Scans the stock records in order and uses the first one with id 120 on the unit through
 * GameData.useItem. If no such record exists, it shows a fixed message and calls goTo(8, -1).
 */
package unnamed;

import multime.MultiME;

final class CureDiarrheaAction implements Action2 {
   private GameData gameData;
   private final Unit unit;


   CureDiarrheaAction(GameData gameData, Unit unit) {
      this.gameData = gameData;
      this.unit = unit;
   }

   public final void show() {
      boolean found = false;

      for(int i = 0; i < GameData.records.size(); ++i) {
         EntityRecord record;
         // findItem runs for every record visited, even those whose id does not match.
         ItemInfo item = GameData.findItem((record = (EntityRecord)GameData.records.elementAt(i)).id);
         if(record.id == 120) {
            GameData.useItem(this.gameData, item, record.id, this.unit);
            found = true;
            break;
         }
      }

      // The fallback runs only when the loop ended without a match, including when records is
      // empty.
      if(!found) {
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
