package unnamed;

/**
 * Marks a pointer action that is still under way; a popup that opens flushes it. It holds no
 * state of either copy, so it serves both.
 */
public final class BusyManager {
	public static boolean pointerBusy;
	private static BusyManager instance;

	public static BusyManager busyManager() {
		if (instance == null) {
			instance = new BusyManager();
		}
		return instance;
	}

	public void flush() {
		pointerBusy = false;
	}
}
