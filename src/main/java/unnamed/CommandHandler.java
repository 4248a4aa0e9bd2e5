package unnamed;

import java.util.Hashtable;

/**
 * Copy B's purchases waiting for the server's answer, by "item-quantity-option" (twin of
 * RequestCache): a purchase still pending is not sent again.
 */
public final class CommandHandler {
	private static CommandHandler instance;
	private final Hashtable pending = new Hashtable();

	public static CommandHandler getInstance() {
		if (instance == null) {
			instance = new CommandHandler();
		}
		return instance;
	}

	public final boolean tryHandle(String key) {
		return this.pending.containsKey(key);
	}
}
