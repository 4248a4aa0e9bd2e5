/*
 * A plain holder of seven byte-sized stats, each limited to -128 through 127, and two int bonus
 * fields; it has no behaviour of its own.
 */
package unnamed;

import multime.MultiME;

public final class StatBlock {
   public byte strength;
   public byte agility;
   public byte intellect;
   public byte stamina;
   public byte luck;
   public byte armor;
   public byte speed;
   /** The player's current attack bonus, flat and in percent (InfoPanel). */
   public int flatBonus;
   public int percentBonus;

   static {
      MultiME.classLoaded("sx");
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
