/*
 * A small record with an id, level, type, two int values, a count and a text; findById does a
 * linear search over a Vector of them.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class ItemEntry3 {
  public short id;
  public short level;
  public byte type;
  public int[] values = new int[2];
  public int count;
  public String text = "";

  static {
    MultiME.classLoaded("gn");
  }

  public ItemEntry3() {
  }

  public static ItemEntry3 findById(Vector vec, int searchId) {
    int size = vec.size();
    for (int i = 0; i < size; i++) {
        ItemEntry3 entry;
        // Returns the first entry whose id matches, or null for no match or an empty Vector; every
        // element must be an ItemEntry3 or the cast fails.
        if ((entry = (ItemEntry3) vec.elementAt(i)).id == searchId) {
            return entry;
        }
    }
    return null;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gn");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
