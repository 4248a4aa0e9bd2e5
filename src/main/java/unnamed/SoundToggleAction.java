package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Defines an Action that asks the server to turn sound on or off, then refreshes the settings
 * view.
 */
final class SoundToggleAction implements Action {
   private final byte enable;

   static {
      MultiME.classLoaded("fi");
   }

   SoundToggleAction(byte enable) {
      this.enable = enable;
   }

   public final void execute() {
      // Only 0 disables sound; any other byte enables it. Both calls pass 1.
      if (this.enable == 0) {
         Network.getInstance().disableSound(1);
      } else {
         Network.getInstance().enableSound(1);
      }

      GameCore.refreshSettings();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fi");
   }
}
