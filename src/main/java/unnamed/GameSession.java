package unnamed;

/** Copy B's session data, dropped on logout and reset (twin of SessionStore). */
public final class GameSession {
	private static GameSession instance;
	public Object data;

	public static GameSession getInstance() {
		if (instance == null) {
			instance = new GameSession();
		}
		return instance;
	}
}
