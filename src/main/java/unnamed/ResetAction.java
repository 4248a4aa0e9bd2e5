/*
 * Defines an Action that tears down the running session. It sets the midlet state, drops the
 * stored session, disconnects the socket and clears queued messages. It then hides the menu and
 * resets screen history and drawing state.
 */
package unnamed;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

final class ResetAction implements Action {
   static {
      MultiME.classLoaded("fk");
   }

   public final void execute() {
      GameMidlet.state = 8;
      SessionStore.getInstance().session = null;
      SocketManager.getInstance().disconnect();
      MessageQueue.getInstance().clear();
      GameCore.menu.visible = false;
      ScreenHistory.getInstance().reset();
      Drawing.reset();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fk");
   }
}
