package unnamed;

import java.util.Vector;

/**
 * Copy A's map of the world the player is in (twin of copy B's World), with the other statics that
 * copy A's files keep under this name: the size of the map in tiles, the tile codes, the map and
 * level ids, the selection on the map, the icon sheet of the menus and the sounds.
 */
public final class Config {
	/** Side of a map tile in map pixels. */
	public static final int tileSize = 24;
	public static int mapWidth;
	public static int mapHeight;
	/** Tile codes, row by row; 80 is open ground. */
	public static byte[] tiles = new byte[0];
	/** The map id; maps 68, 69 and 70 draw their objects as whole images. */
	public static int kind;
	/** The level being played; levels 9, 13 and 25 have a dialog after the banner. */
	public static int levelId;
	/** A level to load once the world map shows, -1 for none. */
	public static int pendingLevel = -1;
	/** The banner's row: tileWidth * tileHeight pixels down the map. */
	public static int tileWidth;
	public static int tileHeight;
	/** Side of a menu icon cell, before scaling. */
	public static int iconSize = 24;
	/** Definitions of the items placed on the map, by id; null where there is none. */
	public static TileInfo[] itemTiles = new TileInfo[0];
	private static TileInfo noTile = new TileInfo();
	/** What the player has selected on the map, or null. */
	public static Actor selected;
	/** The object the map's menu acts on, or null. */
	public static Object current;
	/** Actors of short effects (the weather's landings), each removing itself when it ends. */
	public static Vector effects = new Vector();
	/** Entries kept for the map, dropped on logout. */
	public static Vector entries = new Vector();
	/** Icons of the menu items (IconMenuItem); loaded with the menus. */
	public static FrameSheet spriteSheet;
	public static final int SOUND_PLACE = 0;

	/** The tile code under a point in map pixels; off the map it is 0, which blocks. */
	public static int tileAt(int x, int y) {
		int column = x / tileSize;
		int row = y / tileSize;
		if (x < 0 || y < 0 || column >= mapWidth || row >= mapHeight) {
			return 0;
		}
		return tiles[row * mapWidth + column];
	}

	public static TileInfo getItemInfo(short id) {
		return id >= 0 && id < itemTiles.length && itemTiles[id] != null ? itemTiles[id] : noTile;
	}

	/** No sound ships with the game, so a sound plays nothing. */
	public static void playSound(int sound) {
	}
}
