package unnamed;

import multime.MultiME;

final class OpenFileAction2 implements Action2 {
   private final OwnerUnit unit;

   OpenFileAction2(OwnerUnit var1) {
      this.unit = var1;
   }

   /**
    * The current slot is read before the journal is closed and the room made active, then restored
    * afterwards. The load-complete message uses the room's name.
    */
   public final void show() {
      PanelState var1 = SaveSystem.getInstance().load(SaveSystem.getInstance().currentSlot);
      if(Journal.active != null) {
         Journal.close();
         Journal.reset();
      }

      GameController.getInstance().setActive(((RoomInfo)this.unit).id, true);
      SaveSystem.getInstance().restore(var1);
      main.StatusReporterAlt.showMessage((new StringBuffer(String.valueOf(Strings2.loadPrefix))).append(Strings2.loadSuffix).append(((RoomInfo)this.unit).name).append(".").toString());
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
