package unnamed;

/** Copy B's selected message, dropped on a new login (twin of MessageCenter). */
public final class ResourceManager {
	private static ResourceManager instance;
	public Object data;

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}
}
