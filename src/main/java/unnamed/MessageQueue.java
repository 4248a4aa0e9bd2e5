package unnamed;

import java.util.Vector;

/** Copy A's queue of messages not yet handled, emptied on logout (twin of DataCache). */
public final class MessageQueue {
	private static MessageQueue instance;
	private final Vector messages = new Vector();

	public static MessageQueue getInstance() {
		if (instance == null) {
			instance = new MessageQueue();
		}
		return instance;
	}

	public final void clear() {
		this.messages.removeAllElements();
	}
}
