package unnamed;

/**
 * Copy B's area map: which of the eight areas is selected (phase) and whether a key moved the
 * selection this frame; its twin TileMapScreen (copy A) is the full map screen.
 */
public class GameState3 {
	private static GameState3 instance;

	/** The selected area, 0 to 7. */
	public int phase;
	/** Set when a key moved the selection in the current frame. */
	public boolean changed;
	/** The map's state, and the one a game reset puts back. */
	public int state;
	public int initialState;

	public static GameState3 getInstance() {
		if (instance == null) {
			instance = new GameState3();
		}
		return instance;
	}
}
