/*
 * A grid item with command kind 16 whose param is a gauge's index, so runCommand applies that
 * gauge when its kind is 1. The item draws the gauge's label through Drawer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class UnitSkillItem extends MenuItem3 {
  private final Sprite4 gauge;

  static {
    MultiME.classLoaded("mg");
  }

  UnitSkillItem(String label, int param, Sprite4 gauge) {
    super(label, 16, param);
    this.gauge = gauge;
  }

  public final void draw(Graphics g, int x, int y) {
    Drawer.drawImage(g, gauge.label, x, y, 3);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mg");
  }

  public static void staticSuperCleaningRoutine() {}
}
