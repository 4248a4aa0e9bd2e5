package unnamed;

import java.util.Vector;

/** Copy B's queue of messages not yet handled, emptied on logout (twin of MessageQueue). */
public final class DataCache {
	private static DataCache instance;
	private final Vector messages = new Vector();

	public static DataCache getInstance() {
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}

	public final void clear() {
		this.messages.removeAllElements();
	}
}
