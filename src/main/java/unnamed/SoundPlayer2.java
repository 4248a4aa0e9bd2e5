package unnamed;

/**
 * Copy B's sound player, stopped from the world map's menu (twin of copy A's SoundPlayer). No
 * sound ships with the game, so nothing plays and stop has nothing to end.
 */
public final class SoundPlayer2 {
	private static SoundPlayer2 instance;

	public static SoundPlayer2 getInstance() {
		if (instance == null) {
			instance = new SoundPlayer2();
		}
		return instance;
	}

	public void stop() {
	}
}
