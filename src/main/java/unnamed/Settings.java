package unnamed;

/**
 * Copy B's option chosen for mode 2 by ValueSetter (twin of Preferences.selectedItem) and its
 * request waiting for an answer, dropped on a new login (twin of PendingRequest.current).
 */
public final class Settings {
	public static int value;
	public static Object cache;
}
