/*
 * Loads the save system's page for its current slot, closes and resets any open Journal, and marks
 * the unit active through GameController. It then restores the loaded page and shows a load
 * message that names the unit.
 */
package unnamed;

import multime.MultiME;

final class AddFriendAction implements Action2 {
   private final OwnerUnit unit;

   AddFriendAction(OwnerUnit unit) {
      this.unit = unit;
   }

   public final void show() {
      // The page is read before the Journal is closed and the unit is activated, and it is
      // restored only after both steps.
      PanelState page = SaveSystem.getInstance().load(SaveSystem.getInstance().currentSlot);
      if(Journal.active != null) {
         Journal.close();
         Journal.reset();
      }

      GameController.getInstance().setActive(this.unit.id, true);
      SaveSystem.getInstance().restore(page);
      // The message is loadPrefix, then loadSuffix, then the unit name, then a full stop.
      main.StatusReporterAlt.showMessage((new StringBuffer(String.valueOf(Strings2.loadPrefix))).append(Strings2.loadSuffix).append(this.unit.name).append(".").toString());
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yo");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      MultiME.classLoaded("yo");
   }
}
