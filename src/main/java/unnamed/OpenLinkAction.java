/*
 * Defines an Action that hands a stored URL and label to GameMidlet.openLink when it runs.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

final class OpenLinkAction implements Action {
   private final String url;
   private final String label;

   static {
      MultiME.classLoaded("fg");
   }

   OpenLinkAction(String url, String label) {
      this.url = url;
      this.label = label;
   }

   public final void execute() {
      // Appending to a fresh StringBuffer passes a new String; a null label arrives as "null"
      // rather than as null.
      GameMidlet.openLink(this.url, new StringBuffer().append(this.label).toString());
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fg");
   }
}
