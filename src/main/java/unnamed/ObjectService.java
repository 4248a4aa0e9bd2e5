package unnamed;

/** Copy B's option request: one frame of Requests.OPTION. */
public final class ObjectService {
	private static ObjectService instance;

	public static ObjectService instance() {
		if (instance == null) {
			instance = new ObjectService();
		}
		return instance;
	}

	public final void select(int kind, int option) {
		Engine.sendInts(Requests.OPTION, new int[] {kind, option});
	}
}
