package unnamed;

/**
 * Copy A's session singleton whose dialog may hold an action to run on close (twin of Session);
 * a new login and a reset run it.
 */
public final class LobbyScreen {
	private static LobbyScreen instance;
	public final LobbyDialog dialog = new LobbyDialog();

	public static LobbyScreen getInstance() {
		if (instance == null) {
			instance = new LobbyScreen();
		}
		return instance;
	}
}
