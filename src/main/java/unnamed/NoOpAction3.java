/*
 * An Action whose execute has no effect, so an entry can hold an action that does nothing.
 */
package unnamed;

import multime.MultiME;

final class NoOpAction3 implements Action {
   static {
      MultiME.classLoaded("fl");
   }

   public final void execute() {
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fl");
   }
}
