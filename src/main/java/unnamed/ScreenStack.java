package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;

/**
 * Copy B's screen history (twin of copy A's ScreenHistory): the screens to come back to, last in
 * first out. A screen that opens over another one pushes the one it covers; back() shows the last
 * of them again; a reset forgets them all and goes back to the start menu.
 */
public final class ScreenStack {
	public static ScreenStack instance = new ScreenStack();
	private final Vector screens = new Vector();

	public static ScreenStack getInstance() {
		if (instance == null) {
			instance = new ScreenStack();
		}
		return instance;
	}

	/** Remembers the screen to come back to. */
	public void push(BaseScreen screen) {
		screens.addElement(screen);
	}

	/** Shows the screen remembered last, and forgets it; with none remembered, nothing changes. */
	public void back() {
		int last = screens.size() - 1;
		if (last >= 0) {
			BaseScreen screen = (BaseScreen) screens.elementAt(last);
			screens.removeElementAt(last);
			screen.activate();
		}
	}

	/**
	 * Shows the screen remembered last again as it was left, without entering it anew (a prompt
	 * over it closes), and forgets it; with none remembered, nothing changes.
	 */
	public void resume() {
		int last = screens.size() - 1;
		if (last >= 0) {
			StatusReporterAlt.activeScreen = (BaseScreen) screens.elementAt(last);
			screens.removeElementAt(last);
		}
	}

	/** Forgets them all and goes back to the start menu. */
	public void reset() {
		screens.removeAllElements();
		StatusReporterAlt.reset();
	}
}
