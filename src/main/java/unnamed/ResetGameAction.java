/*
 * Drops the current session and screen state. It sets GameMidlet.state to 8 and clears the
 * session, menu visibility, screen history, hint panel and shared task queue. It then runs the
 * lobby dialog's close action when one is set and finally resets Drawing.
 */
package unnamed;

import main.GameCore;

import main.GameMidlet;

import multime.MultiME;

final class ResetGameAction implements Action {
	static {
		MultiME.classLoaded("ct");
	}

	public final void execute() {
		GameMidlet.state = 8;
		SessionStore.getInstance().session = null;
		GameCore.menu.visible = false;
		ScreenHistory.current = null;
		HintPanel.instance = null;
		TaskQueue.shared.clear();
		if (LobbyScreen.getInstance().dialog.onClose != null) {
			LobbyScreen.getInstance().dialog.onClose.execute();
		}
		Drawing.reset();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ct");
	}

	public static void staticSuperCleaningRoutine() {}
}
