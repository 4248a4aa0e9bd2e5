package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Copy B's drawing registry: the item definitions, the sheet frames, the map-object definitions and
 * the images they draw, with the draw-by-id helpers. The tables are filled from the definitions the
 * game loads; an id with no entry gets a placeholder that draws nothing. Ids from 2000 on are
 * standalone images, lower ids are sheet frames. Twin: GraphicsUtil (copy A).
 */
public final class Drawer {
	/** Item definitions, indexed by item id; null where there is none. */
	public static DrawableSprite[] values = new DrawableSprite[0];
	/** Sheet frames, indexed by id; every id below 2000 has one, blank until its definition loads. */
	public static RegionFrame[] frames = new RegionFrame[2000];
	/** Map-object definitions, indexed by id; null where there is none. */
	public static SpriteData[] spriteData = new SpriteData[0];
	/** Images by id, each loaded the first time it is asked for. */
	private static Hashtable images = new Hashtable();
	/** What findItem gives for an id with no definition: kind -1, so it draws nothing. */
	private static SpriteAnimation noItem = new SpriteAnimation();
	private static SpriteData noSprite = new SpriteData();

	static {
		RegionFrame blank = new RegionFrame();
		for (int i = 0; i < frames.length; i++) {
			frames[i] = blank;
		}
		noItem.kind = -1;
		noItem.frameId = -1;
		noItem.label = "";
		// Callers read the parts' offsets before any check of the kind; the rope reads part 14.
		noItem.spriteIds = new short[15];
		noItem.offsetsX = new byte[15];
		noItem.offsetsY = new byte[15];
	}

	public static DrawableSprite findItem(int id) {
		return id >= 0 && id < values.length && values[id] != null ? values[id] : noItem;
	}

	/** The item of the id if it is of the type (its offsetX), or else the placeholder. */
	public static DrawableSprite findItem(int id, int type) {
		DrawableSprite item = findItem(id);
		return item.offsetX == type ? item : noItem;
	}

	public static SpriteData getSpriteData(short id) {
		return id >= 0 && id < spriteData.length && spriteData[id] != null ? spriteData[id] : noSprite;
	}

	/** The image /img/<id> through ImageCache2; a missing one is ImageCache2's 1x1 blank. */
	public static ImageInfo2 getImageInfo(short id) {
		Integer key = new Integer(id);
		ImageInfo2 info = (ImageInfo2) images.get(key);
		if (info == null) {
			info = new ImageInfo2(ImageCache2.loadImage(String.valueOf(id)));
			images.put(key, info);
		}
		return info;
	}

	/** A frame's sheet is the image of the frame's imageId. */
	public static ImageInfo2 getSheet(int id) {
		return getImageInfo((short) id);
	}

	/** Weapons (20) and armour (10), which are equipped rather than used: callers open the use dialog
	 * for them only in its other mode. */
	public static boolean isEquipType(int type) {
		return type == 10 || type == 20;
	}

	public static String getName(DrawableSprite item) {
		return item.label;
	}

	public static String getDescription(DrawableSprite item) {
		return String.valueOf(item.offsetY);
	}

	/** Draws a region of a sheet, given in unscaled pixels, at (x, y) with the transform. */
	public static void drawFrame(Graphics g, int sheetId, int srcX, int srcY, int w, int h, int x, int y, int transform) {
		g.drawRegion(getSheet(sheetId).image, srcX * UiConstants.scale, srcY * UiConstants.scale, w * UiConstants.scale, h * UiConstants.scale, transform, x, y, 0);
	}

	/** Draws the image or sheet frame of the id at (x, y) with the anchor. */
	public static void drawImage(Graphics g, int id, int x, int y, int anchor) {
		if (id >= 2000) {
			ImageInfo2 info = getImageInfo((short) id);
			g.drawRegion(info.image, 0, 0, info.width, info.height, 0, x, y, anchor);
		} else {
			frames[id].drawFrame(g, x, y, anchor);
		}
	}
}
