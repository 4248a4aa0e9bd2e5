/*
 * When shown, loads the page held in the save system's current slot and calls setActive with false
 * for the unit's id. It then passes the loaded page back to restore.
 */
package unnamed;

import multime.MultiME;

final class RemoveFriendAction implements Action2 {
  private final OwnerUnit unit;

  static {
    MultiME.classLoaded("mi");
  }

  RemoveFriendAction(OwnerUnit unit) {
    this.unit = unit;
  }

  public final void show() {
    PanelState page = SaveSystem.getInstance().load(SaveSystem.getInstance().currentSlot);
    GameController.getInstance().setActive(unit.id, false);
    SaveSystem.getInstance().restore(page);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mi");
  }

  public static void staticSuperCleaningRoutine() {}
}
