/*
 * Plain holder for an entry's name, description and icon path, with no logic.
 */
package unnamed;

import multime.MultiME;

public final class ItemInfo2 {
   public String name;
   public String description;
   public String iconPath;

   static {
      MultiME.classLoaded("fb");
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fb");
   }
}
