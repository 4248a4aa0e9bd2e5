package unnamed;

/** Copy A's per-account flags that a new login clears (twin of RoomRenderer.ready, selected). */
public final class SessionState {
	public static boolean connected;
	public static int retries;
}
