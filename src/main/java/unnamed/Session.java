package unnamed;

/**
 * Copy B's session singleton whose ui may hold a task to run (twin of LobbyScreen); a new login
 * and a reset run it.
 */
public final class Session {
	private static Session instance;
	public final SessionUi ui = new SessionUi();

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		return instance;
	}
}
