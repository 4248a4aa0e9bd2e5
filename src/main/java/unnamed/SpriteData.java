/*
 * Plain fields for one sprite definition. MapObject2 reads frameIndex to pick an image or a sheet
 * region, and adds offsetX and offsetY to its position.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class SpriteData {
   public String name;
   public short frameIndex;
   public short baseId;
   public short offsetX;
   public short offsetY;
   public short extra;
   public int level;
   public Vector items;
   public short width;
   public byte rarity;

   static {
      MultiME.classLoaded("sq");
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
