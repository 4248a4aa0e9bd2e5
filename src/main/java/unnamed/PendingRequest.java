package unnamed;

/** Copy A's request waiting for its answer, dropped on a new login (twin of Settings.cache). */
public final class PendingRequest {
	public static Object current;
}
