package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Same as UnitSkillItem but with kind 18, so runCommand applies only gauges of kind 0.
 */
final class OtherSkillItem extends MenuItem3 {
  private final Sprite4 gauge;

  static {
    MultiME.classLoaded("mn");
  }

  OtherSkillItem(String label, int param, Sprite4 gauge) {
    super(label, 18, param);
    this.gauge = gauge;
  }

  public final void draw(Graphics g, int x, int y) {
    Drawer.drawImage(g, gauge.label, x, y, 3);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mn");
  }

  public static void staticSuperCleaningRoutine() {}
}
