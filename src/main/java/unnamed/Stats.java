package unnamed;

import multime.MultiME;

/**
 * A plain holder of seven byte-sized values, each limited to -128..127, and two int bonus values;
 * it has no behaviour beyond the class-loading hooks.
 */
public final class Stats {
  public byte hp;
  public byte mp;
  public byte attack;
  public byte defense;
  public byte speed;
  public byte critical;
  public byte evasion;
  /** The player's current attack bonus, flat and in percent (ItemInfoPanel). */
  public int flatBonus;
  public int percentBonus;

  static {
    MultiME.classLoaded("gp");
  }

  public Stats() {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gp");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
