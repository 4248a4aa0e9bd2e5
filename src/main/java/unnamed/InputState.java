package unnamed;

/**
 * Copy B's banner state (twin of copy A's BannerAnimation.active): whether a banner crosses the
 * screen, which holds the action grid's keys. Copy B has no banner, so it stays false.
 */
public final class InputState {
	public static boolean inputLocked;
}
