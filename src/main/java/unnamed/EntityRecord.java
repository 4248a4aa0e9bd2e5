/*
 * A plain record of one entity's id, level, type, label, count and two stats, with a lookup over a
 * Vector of such records.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class EntityRecord {
   public int count;
   public short id;
   public short level;
   public String label = "";
   public byte type;
   public int[] stats = new int[2];

   static {
      MultiME.classLoaded("sv");
   }

   /**
    * Linear scan that returns the first record whose id matches, or null when none does or the
    * Vector is empty; every element must be an EntityRecord.
    */
   public static EntityRecord findById(Vector records, int id) {
      int size = records.size();

      for(int i = 0; i < size; ++i) {
         EntityRecord record;
         if ((record = (EntityRecord)records.elementAt(i)).id == id) {
            return record;
         }
      }

      return null;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
