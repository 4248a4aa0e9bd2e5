package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Copy A's drawing registry: the item definitions, the sheet frames, the map-object definitions and
 * the images they draw, with the draw-by-id helpers. The tables are filled from the definitions the
 * game loads; an id with no entry gets a placeholder that draws nothing. Ids from 2000 on are
 * standalone images, lower ids are sheet frames. Twin: Drawer (copy B).
 */
public final class GraphicsUtil {
	/** Item definitions, indexed by item id; null where there is none. */
	public static Item[] values = new Item[0];
	/** Sheet frames, indexed by id; every id below 2000 has one, blank until its definition loads. */
	public static SpriteFrame[] frames = new SpriteFrame[2000];
	/** Map-object definitions, indexed by id; null where there is none. */
	public static TileInfo[] tiles = new TileInfo[0];
	/** Images by id, each loaded the first time it is asked for. */
	private static Hashtable images = new Hashtable();
	/** What findItem gives for an id with no definition: id -1, so it draws nothing. */
	private static ItemDrawer noItem = new ItemDrawer();
	private static TileInfo noTile = new TileInfo();

	static {
		SpriteFrame blank = new SpriteFrame();
		for (int i = 0; i < frames.length; i++) {
			frames[i] = blank;
		}
		noItem.spriteType = -1;
		noItem.sheetIndex = -1;
		noItem.label = "";
		// Callers read the parts' offsets before any check of the id; the rope reads part 14.
		noItem.itemIds = new short[15];
		noItem.offsetsX = new byte[15];
		noItem.offsetsY = new byte[15];
	}

	public static Item findItem(int id) {
		return id >= 0 && id < values.length && values[id] != null ? values[id] : noItem;
	}

	/** The item of the id if it is of the type (its offsetX), or else the placeholder. */
	public static Item findItem(int id, int type) {
		Item item = findItem(id);
		return item.offsetX == type ? item : noItem;
	}

	public static TileInfo getTileInfo(short id) {
		return id >= 0 && id < tiles.length && tiles[id] != null ? tiles[id] : noTile;
	}

	/** The image /img/<id> through ImageCache; a missing one is ImageCache's 1x1 blank. */
	public static ImageInfo getImageInfo(short id) {
		Integer key = new Integer(id);
		ImageInfo info = (ImageInfo) images.get(key);
		if (info == null) {
			info = new ImageInfo(ImageCache.loadImage(String.valueOf(id)));
			images.put(key, info);
		}
		return info;
	}

	/** A frame's sheet is the image of the frame's imageId. */
	public static ImageInfo getSheet(int id) {
		return getImageInfo((short) id);
	}

	/** Weapons (20) and armour (10), which are equipped rather than used: callers open the use dialog
	 * for them only in its other mode. */
	public static boolean isStackable(int type) {
		return type == 10 || type == 20;
	}

	public static String itemName(Item item) {
		return item.label;
	}

	public static String detailText(Item item) {
		return String.valueOf(item.offsetY);
	}

	/** Draws a region of a sheet, given in unscaled pixels, at (x, y) with the transform. */
	public static void drawSprite(Graphics g, int sheetId, int srcX, int srcY, int w, int h, int x, int y, int transform) {
		g.drawRegion(getSheet(sheetId).image, srcX * GameView.scale, srcY * GameView.scale, w * GameView.scale, h * GameView.scale, transform, x, y, 0);
	}

	/** Draws the image or sheet frame of the id at (x, y) with the anchor. */
	public static void drawIcon(Graphics g, int id, int x, int y, int anchor) {
		if (id >= 2000) {
			ImageInfo info = getImageInfo((short) id);
			g.drawRegion(info.image, 0, 0, info.width, info.height, 0, x, y, anchor);
		} else {
			frames[id].drawFrame(g, x, y, anchor);
		}
	}
}
