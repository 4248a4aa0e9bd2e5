/*
 * Opens a popup menu of choices for one form field. Each label gets one entry that runs a
 * FormTableChoiceAction, which sends the command with the matching table value. When the owner
 * menu is not locked and the label equals ChoiceMenu2.defaultLabel, an empty-choice entry with
 * command 50 comes first.
 */
package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

final class FormSubmenuAction implements Action2 {
  /**
   * Package-visible so that FormTableChoiceAction can read the menu's pendingAction through it.
   */
  final ChoiceMenu2 owner;
  private final String label;
  private final String[] labels;
  private final int commandId;
  private final byte argument;
  private final byte[] argTable;

  static {
    MultiME.classLoaded("mq");
  }

  FormSubmenuAction(ChoiceMenu2 owner, String label, String[] labels, int commandId, byte argument, byte[] argTable) {
    this.owner = owner;
    this.label = label;
    this.labels = labels;
    this.commandId = commandId;
    this.argument = argument;
    this.argTable = argTable;
  }

  public final void show() {
    Vector items = new Vector();
    if (!ChoiceMenu2.isLocked(owner) && label.equals(ChoiceMenu2.defaultLabel)) {
      items.addElement(new MenuItem3(Strings2.emptyChoice, 50));
    }

    // Entry i carries index i into argTable, so argTable needs at least as many values as there
    // are labels.
    for (int i = 0; i < labels.length; i++) {
      items.addElement(
          new MenuItem3(
              labels[i],
              new FormTableChoiceAction(this, commandId, argument, argTable, i)
          )
      );
    }

    StatusReporterAlt.popupMenu.show(items, 0);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mq");
  }

  public static void staticSuperCleaningRoutine() {}
}
