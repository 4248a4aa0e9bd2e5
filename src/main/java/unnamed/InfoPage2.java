package unnamed;

import java.util.Hashtable;

import main.StatusReporterAlt;

/** Copy B's information page (twin of InfoPage): a title and its text in a message. */
public final class InfoPage2 {
	public static InfoPage2 current;

	public static InfoPage2 getInstance() {
		if (current == null) {
			current = new InfoPage2();
		}
		return current;
	}

	public final void open(Hashtable values, String title, String text, byte mode) {
		StatusReporterAlt.showMessage(title + "\n" + text);
	}
}
