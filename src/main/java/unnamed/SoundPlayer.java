package unnamed;

/**
 * Copy A's sound player, stopped from the world map's menu. No sound ships with the game
 * (Config.playSound plays nothing), so nothing plays and stop has nothing to end.
 */
public final class SoundPlayer {
	private static SoundPlayer instance;

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}

	public void stop() {
	}
}
