/*
 * A plain record for one tile or item entry. MapObject.render uses spriteId as a frame or image id
 * and adds offsetX and offsetY to the object's position.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class TileInfo {
  public short id;
  public short spriteId;
  public short frameId;
  public short flags;
  public short offsetX;
  public short offsetY;
  public String label;
  public int price;
  public byte category;
  /**
   * Holds untyped elements, so readers must cast what they take out.
   */
  public Vector options;

  static {
    MultiME.classLoaded("gi");
  }

  public TileInfo() {

  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gi");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
