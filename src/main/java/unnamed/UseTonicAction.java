/*
 * Sends a use request to the server for the first stock record whose item type is 6, then pushes
 * screen 10 with pushScreen(10, -1). When no such item exists, it goes to 8 and shows a fixed
 * message.
 */
package unnamed;

import multime.MultiME;

final class UseTonicAction implements Action2 {
   private GameData gameData;
   private final Unit unit;

   UseTonicAction(GameData gameData, Unit unit) {
      this.gameData = gameData;
      this.unit = unit;
   }

   public final void show() {
      boolean found = false;

      for(int i = 0; i < GameData.records.size(); ++i) {
         EntityRecord record;
         ItemInfo item = GameData.findItem((record = (EntityRecord)GameData.records.elementAt(i)).id);
         // Only the item type is tested, not the record count.
         if(item.type == 6) {
            // The request carries GameData.shopId, the unit id and the record id, read at this
            // moment.
            ServerClient.getInstance().sendItemUse(GameData.shopId, this.unit.id, record.id);
            found = true;
            this.gameData.pushScreen(10, -1);
            break;
         }
      }

      // Here goTo runs before the message is shown.
      if(!found) {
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
