/*
 * When shown, sends a server command with its fixed command id and argument, the owner menu's
 * pendingAction as read at that moment, and -1 as the last value.
 */
package unnamed;

import multime.MultiME;

final class FormChoiceAction implements Action2 {
  private ChoiceMenu2 owner;
  private final int commandId;
  private final byte argument;

  static {
    MultiME.classLoaded("mo");
  }

  FormChoiceAction(ChoiceMenu2 owner, int commandId, byte argument) {
    this.owner = owner;
    this.commandId = commandId;
    this.argument = argument;
  }

  public final void show() {
    // The -1 fills the slot that FormTableChoiceAction fills from its table.
    Engine.getInstance().sendServerCommand(commandId, argument, owner.pendingAction, (byte) -1);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mo");
  }

  public static void staticSuperCleaningRoutine() {}
}
