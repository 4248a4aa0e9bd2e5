/*
 * A toggle action. When enabled, it starts a polling thread unless one is already running. When
 * disabled, it clears running so that thread exits after its current pass.
 */
package unnamed;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

final class StateWatcher implements Action, Runnable {
  private boolean enabled;
  public static boolean running = false;

  public StateWatcher(boolean enabled) {
    this.enabled = enabled;
  }

  final public void execute() {
    if (!enabled) {
      running = false;
      return;
    }
    if (running) {
      return;
    }
    new Thread(this).start();
    GameCore.showMessage(Texts.watchStarted);
  }

  final public void run() {
    // The thread sends request 101 every 4000. Once the player's id equals the session's unitId,
    // it still sends one final request before the loop ends and the stopped message is shown.
    running = true;
    while (running) {
      if (GameMidlet.player.id == Protocol.session.unitId) {
        running = false;
      }
      Protocol.request(101);
      GameUtils.pause(4000);
    }
    GameCore.showMessage(Texts.watchStopped);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gv");
    running = false;
  }

  public static void staticSuperCleaningRoutine() {
    running = false;
  }

  static {
    MultiME.classLoaded("gv");
    running = false;
  }

}
