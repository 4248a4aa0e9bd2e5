package unnamed;

/** Copy B's per-account lobby state that a new login clears (twin of copy A's SessionState). */
public final class RoomRenderer {
	public static boolean ready;
	public static int selected;
}
