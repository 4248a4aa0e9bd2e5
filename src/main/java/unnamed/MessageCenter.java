package unnamed;

/** Copy A's selected message, dropped on a new login (twin of ResourceManager). */
public final class MessageCenter {
	private static MessageCenter instance;
	public Object selected;

	public static MessageCenter getInstance() {
		if (instance == null) {
			instance = new MessageCenter();
		}
		return instance;
	}
}
