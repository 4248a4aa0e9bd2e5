package unnamed;

import main.StatusReporterAlt;

/**
 * Copy B's camera (twin of copy A's Camera2): the top-left corner of the view in screen pixels of
 * the map (map pixels times Entity.scale). Entities cull against it and the map screens translate
 * the Graphics by it.
 */
public final class Camera {
	private static Camera instance;
	/** Set while the banner (InputState) drives targetX: the view then eases to that target instead of the player. */
	public static boolean following;
	public int x;
	public int y;
	/** Where x is easing to. */
	public int targetX;

	public static Camera getInstance() {
		if (instance == null) {
			instance = new Camera();
		}
		return instance;
	}

	/** Centres the view on a point (screen pixels of the map) at once. */
	public void setPosition(int px, int py) {
		x = targetX = clampX(px - StatusReporterAlt.screenWidth / 2);
		y = clampY(py - StatusReporterAlt.height / 2);
	}

	/**
	 * Once a frame: unless a script has the view, it aims at centring the point (the player);
	 * x eases a quarter of the way to its target, y follows at once.
	 */
	public void update(int px, int py) {
		if (!following) {
			targetX = clampX(px - StatusReporterAlt.screenWidth / 2);
		}
		x += (targetX - x) / 4;
		y = clampY(py - StatusReporterAlt.height / 2);
	}

	private static int clampX(int cx) {
		return Math.max(0, Math.min(cx, World.columns * World.tileSize * Entity.scale - StatusReporterAlt.screenWidth));
	}

	private static int clampY(int cy) {
		return Math.max(0, Math.min(cy, World.rows * World.tileSize * Entity.scale - StatusReporterAlt.height));
	}
}
