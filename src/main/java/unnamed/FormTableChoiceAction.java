/*
 * When shown, sends a server command whose last value comes from argTable at argIndex. The pending
 * action comes from the menu that owns the submenu that built this entry.
 */
package unnamed;

import multime.MultiME;

final class FormTableChoiceAction implements Action2 {
  private FormSubmenuAction owner;
  private final int commandId;
  private final byte argument;
  private final byte[] argTable;
  private final int argIndex;

  static {
    MultiME.classLoaded("mp");
  }

  FormTableChoiceAction(FormSubmenuAction owner, int commandId, byte argument, byte[] argTable, int argIndex) {
    this.owner = owner;
    this.commandId = commandId;
    this.argument = argument;
    this.argTable = argTable;
    this.argIndex = argIndex;
  }

  public final void show() {
    // The owner chain is followed when the entry runs, so the pendingAction current at that moment
    // is sent.
    Engine.getInstance().sendServerCommand(commandId, argument, owner.owner.pendingAction, argTable[argIndex]);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mp");
  }

  public static void staticSuperCleaningRoutine() {}
}
