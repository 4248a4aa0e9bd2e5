package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's care-grid entry that collects every plot showing frame 5, on a thread, then offers the
 * storage list; nothing runs until the resource check has passed. Twin: CollectThread (copy B).
 */
final class DefendAction implements Action, Runnable {
	public final void execute() {
		new Thread(this).start();
	}

	public final void run() {
		if (ResourceVerifier.verified) {
			return;
		}
		GameCore.setStatus(Texts.collectStarted);
		int sessionId = GameState.sessionId;
		Vector plots = GameState.members;
		boolean collected = false;
		for (int i = 0; i < plots.size(); i++) {
			if (((Member) plots.elementAt(i)).frame == 5) {
				Network2.getInstance().collect(sessionId, i);
				collected = true;
			}
		}
		if (collected) {
			GameUtils.pause(200);
			Vector items = new Vector();
			items.addElement(new MenuItem(Texts.collectMenuLabels[0], new RetreatAction()));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Texts.collectMenuLabels[1], items);
		} else {
			GameCore.showMessage(Texts.nothingToCollect);
		}
	}
}
