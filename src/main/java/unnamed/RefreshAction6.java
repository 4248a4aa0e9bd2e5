/*
 * An Action that shows the help text when it runs.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction6 implements Action {
   static {
      MultiME.classLoaded("fn");
   }

   public final void execute() {
      HelpText.show();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fn");
   }
}
