package unnamed;

import main.GameCore;

/**
 * Copy A's care-grid header entry: resets every plot, on a thread, one at a time; a start while
 * one runs is ignored. Twin: ResetThread (copy B).
 */
final class ResetPlotsAction implements Action, Runnable {
	private static boolean running;

	public final void execute() {
		if (running) {
			return;
		}
		new Thread(this).start();
	}

	public final void run() {
		running = true;
		GameCore.setStatus(Texts.resetStarted);
		int sessionId = GameState.sessionId;
		// The index is the server's slot number of the plot.
		for (int i = 0; i < GameState.members.size(); i++) {
			Network2.getInstance().setValue(sessionId, i, 100);
			Member plot = (Member) GameState.members.elementAt(i);
			plot.pending = false;
			plot.state = 37;
		}
		running = false;
		GameCore.showMessage(Texts.resetDone);
	}
}
