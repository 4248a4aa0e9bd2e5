/*
 * Base for anything updated and painted each frame; both methods do nothing here, so subclasses
 * override only what they need.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class Drawable {
  static {
    MultiME.classLoaded("gh");
  }

  public void update() {
  }

  public void paint(Graphics g) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gh");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
