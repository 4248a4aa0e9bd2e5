package unnamed;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

/** Use active skill. */
final class UseSkillAction implements Action {

  /** Skill item ID. */
  private final short itemId;

  static {
    MultiME.classLoaded("kx");
  }

  UseSkillAction(short itemId) {
    this.itemId = itemId;
  }

  /**
   * Uses the active skill.
   * <p>
   * Refreshes the message box and invokes the {@link SkillService} for the current player.
   */
  public final void execute() {
    // The box is refreshed before the skill is used. The skill goes to the local player's id.
    MessageBox.getInstance().refresh();
    SkillService.getInstance().useSkill(GameMidlet.player.id, itemId);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("kx");
  }

  public static void staticSuperCleaningRoutine() {}
}
