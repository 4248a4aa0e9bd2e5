package unnamed;

/** Copy A's session data, dropped on logout and reset (twin of GameSession). */
public final class SessionStore {
	private static SessionStore instance;
	public Object session;

	public static SessionStore getInstance() {
		if (instance == null) {
			instance = new SessionStore();
		}
		return instance;
	}
}
