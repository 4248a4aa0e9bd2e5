package unnamed;

/**
 * Copy A's session state that StateWatcher waits on, and its state request (copy B has them in
 * GameLogic: finished.code, tick).
 */
public final class Protocol {
	/** The server's session; unitId is the unit card the session is at. */
	public static Protocol session = new Protocol();
	public int unitId;

	/** Asks the server for the state, with the code (101). */
	public static void request(int code) {
		Network.sendInts(Requests.STATE, new int[] {code});
	}
}
