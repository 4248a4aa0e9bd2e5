/*
 * Passes "mh" to MultiME.classLoaded both when the class loads and from staticClinitSuperClone;
 * the cleaning routine has nothing to reset.
 */
package unnamed;

import multime.MultiME;

/**
 * Action that only calls GameLogic.reload when shown.
 */
final class ReloadAction implements Action2 {
  static {
    MultiME.classLoaded("mh");
  }

  public final void show() {
    GameLogic.reload();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mh");
  }

  public static void staticSuperCleaningRoutine() {}
}
