/*
 * Wraps another Action2 and forwards show to it unchanged; ActionGrid.createActionItem uses it for
 * tile action items.
 */
package unnamed;

import multime.MultiME;

final class DelegateAction implements Action2 {
  private final Action2 delegate;

  static {
    MultiME.classLoaded("mm");
  }

  DelegateAction(Action2 delegate) {
    this.delegate = delegate;
  }

  public final void show() {
    delegate.show();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mm");
  }

  public static void staticSuperCleaningRoutine() {}
}
