package unnamed;

import main.GameCore;

/**
 * Copy A's camera (twin of copy B's Camera): the top-left corner of the view in screen pixels of
 * the map (map pixels times Actor.unitSize). Actors cull against it and the map screens translate
 * the Graphics by it.
 */
public final class Camera2 {
	private static Camera2 instance;
	/** Set while BannerAnimation drives targetX: the view then eases to that target instead of the player. */
	public static boolean following;
	public int x;
	public int y;
	/** Where x is easing to. */
	public int targetX;

	public static Camera2 getInstance() {
		if (instance == null) {
			instance = new Camera2();
		}
		return instance;
	}

	/** Centres the view on a point (screen pixels of the map) at once. */
	public void setPosition(int px, int py) {
		x = targetX = clampX(px - GameCore.width / 2);
		y = clampY(py - GameCore.height / 2);
	}

	/**
	 * Once a frame: unless a script has the view, it aims at centring the point (the player);
	 * x eases a quarter of the way to its target, y follows at once.
	 */
	public void update(int px, int py) {
		if (!following) {
			targetX = clampX(px - GameCore.width / 2);
		}
		x += (targetX - x) / 4;
		y = clampY(py - GameCore.height / 2);
	}

	private static int clampX(int cx) {
		return Math.max(0, Math.min(cx, Config.mapWidth * Config.tileSize * Actor.unitSize - GameCore.width));
	}

	private static int clampY(int cy) {
		return Math.max(0, Math.min(cy, Config.mapHeight * Config.tileSize * Actor.unitSize - GameCore.height));
	}
}
