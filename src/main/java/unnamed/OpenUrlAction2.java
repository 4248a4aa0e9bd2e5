/*
 * Defines an Action that opens its stored URL through GameMidlet.openUrl when it runs.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

final class OpenUrlAction2 implements Action {
   private final String url;

   static {
      MultiME.classLoaded("fm");
   }

   OpenUrlAction2(String url) {
      this.url = url;
   }

   public final void execute() {
      GameMidlet.openUrl(this.url);
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fm");
   }
}
