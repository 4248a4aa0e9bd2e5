package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's screen history: the screens to come back to, last in first out. A screen that opens
 * over another one pushes the one it covers; back() shows the last of them again; a reset forgets
 * them all and goes back to the start menu. Twin: ScreenStack (copy B).
 */
public final class ScreenHistory {
	public static ScreenHistory current = new ScreenHistory();
	private final Vector screens = new Vector();

	public static ScreenHistory getInstance() {
		if (current == null) {
			current = new ScreenHistory();
		}
		return current;
	}

	/** Remembers the screen to come back to. */
	public void push(Screen2 screen) {
		screens.addElement(screen);
	}

	/** Shows the screen remembered last, and forgets it; with none remembered, nothing changes. */
	public void back() {
		int last = screens.size() - 1;
		if (last >= 0) {
			Screen2 screen = (Screen2) screens.elementAt(last);
			screens.removeElementAt(last);
			screen.onEnter();
		}
	}

	/**
	 * Shows the screen remembered last again as it was left, without entering it anew (a prompt
	 * over it closes), and forgets it; with none remembered, nothing changes.
	 */
	public void resume() {
		int last = screens.size() - 1;
		if (last >= 0) {
			GameCore.currentScreen = (Screen2) screens.elementAt(last);
			screens.removeElementAt(last);
		}
	}

	/** Forgets them all and goes back to the start menu. */
	public void reset() {
		screens.removeAllElements();
		GameCore.returnToMenu();
	}
}
