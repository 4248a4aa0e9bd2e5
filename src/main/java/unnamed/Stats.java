package unnamed;

import multime.MultiME;

public final class Stats {
  public byte hp;
  public byte mp;
  public byte attack;
  public byte defense;
  public byte speed;
  public byte critical;
  public byte evasion;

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
