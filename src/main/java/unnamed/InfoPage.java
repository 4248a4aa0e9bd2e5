package unnamed;

import java.util.Hashtable;

import main.GameCore;

/** Copy A's information page (twin of InfoPage2): a title and its text in a message. */
public final class InfoPage {
	public static InfoPage instance;

	public static InfoPage getInstance() {
		if (instance == null) {
			instance = new InfoPage();
		}
		return instance;
	}

	public final void open(Hashtable values, String title, String text, byte mode) {
		GameCore.showMessage(title + "\n" + text);
	}
}
