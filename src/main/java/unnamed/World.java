package unnamed;

import java.util.Vector;

/**
 * Copy B's map of the world the player is in (twin of copy A's Config): its size in tiles, the
 * tile codes, the map and level ids, the banner's row, the selection on the map and the short
 * effects drawn over it. The map screens fill it when a map loads.
 */
public final class World {
	/** Map pixels to a tile side. */
	public static final int tileSize = 24;
	public static int columns;
	public static int rows;
	/** Tile codes, row by row; 80 is open ground. */
	public static byte[] tiles = new byte[0];
	/** Maps 68, 69 and 70 draw their objects as whole images. */
	public static int mapId;
	/** The level being played; levels 9, 13 and 25 have a dialog after the banner (InputState). */
	public static int levelId;
	/** A level to load once the world map shows, -1 for none. */
	public static int pendingLevel = -1;
	/** The banner's row: tileWidth * tileHeight pixels down the map. */
	public static int tileWidth;
	public static int tileHeight;
	/** Definitions of the items placed on the map, by id; null where there is none. */
	public static SpriteData[] itemSprites = new SpriteData[0];
	private static SpriteData noSprite = new SpriteData();
	/** What the player has selected on the map, or null. */
	public static Entity selected;
	/** The object the map's menu acts on, or null. */
	public static Object current;
	/** Actors of short effects (splashes), each removing itself when it ends. */
	public static Vector effects = new Vector();
	/** Entries kept for the map, dropped on logout. */
	public static Vector entries = new Vector();

	/** The tile code under a point in map pixels; off the map it is 0, which blocks. */
	public static int tileAt(int x, int y) {
		int column = x / tileSize;
		int row = y / tileSize;
		if (x < 0 || y < 0 || column >= columns || row >= rows) {
			return 0;
		}
		return tiles[row * columns + column];
	}

	public static SpriteData getItemSprite(short id) {
		return id >= 0 && id < itemSprites.length && itemSprites[id] != null ? itemSprites[id] : noSprite;
	}
}
