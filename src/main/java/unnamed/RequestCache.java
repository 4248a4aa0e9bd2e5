package unnamed;

import java.util.Hashtable;

/**
 * Copy A's purchases waiting for the server's answer, by "item-tier-quantity" (twin of
 * CommandHandler): a purchase still pending is not sent again.
 */
public final class RequestCache {
	private static RequestCache instance;
	private final Hashtable pending = new Hashtable();

	public static RequestCache getInstance() {
		if (instance == null) {
			instance = new RequestCache();
		}
		return instance;
	}

	public final boolean isPending(String key) {
		return this.pending.containsKey(key);
	}
}
