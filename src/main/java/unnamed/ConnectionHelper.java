package unnamed;

import java.util.Hashtable;

import main.StatusReporterAlt;

/** Copy B's information page (twin of LoginScreen): a title and its text in a message. */
public final class ConnectionHelper {
	public static ConnectionHelper current;

	public static ConnectionHelper getInstance() {
		if (current == null) {
			current = new ConnectionHelper();
		}
		return current;
	}

	public final void open(Hashtable values, String title, String text, byte mode) {
		StatusReporterAlt.showMessage(title + "\n" + text);
	}
}
