package unnamed;

import multime.MultiME;

final class mi implements Action2 {
  private final OwnerUnit unit;

  static {
    MultiME.classLoaded("mi");
  }

  mi(OwnerUnit unit) {
    this.unit = unit;
  }

  public final void show() {
    // The current page is read before leaving the room and pushed back afterwards.
    Page page = Navigator.getInstance().getPage(Navigator.getInstance().currentIndex);
    GameController.getInstance().leaveRoom(((RoomInfo) unit).id, false);
    Navigator.getInstance().push(page);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mi");
  }

  public static void staticSuperCleaningRoutine() {}
}
