package unnamed;

/** Copy A's option request: one frame of Requests.OPTION. Twin: ObjectService (copy B). */
public final class OptionService {
	private static OptionService instance;

	public static OptionService instance() {
		if (instance == null) {
			instance = new OptionService();
		}
		return instance;
	}

	public final void select(int kind, int option) {
		Network.sendInts(Requests.OPTION, new int[] {kind, option});
	}
}
