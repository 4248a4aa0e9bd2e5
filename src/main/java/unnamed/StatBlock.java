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

   static {
      MultiME.classLoaded("sx");
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
