package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Copy A's table of game definitions below item ids: creature sprites (ids below 50), object
 * types and shop templates (ids 50 to 99) and quests, as the server sends them, plus the icon
 * drawing of the farm screens. Twin: Monsters (copy B).
 */
public class Drawing {
	/** Creature sprites by id. */
	public static Hashtable sprites = new Hashtable();
	/** Object types, as the server lists them; the shop shows them before its other cells. */
	public static ObjectInfo[] templates = new ObjectInfo[0];
	/** Quests by id. */
	public static Hashtable spots = new Hashtable();

	/** The sprite with this id; where none was loaded, a blank one (kind -1 draws nothing) with no name. */
	public static ItemDrawer getSprite(int id) {
		ItemDrawer sprite = (ItemDrawer) sprites.get(new Integer(id));
		if (sprite == null) {
			sprite = new ItemDrawer();
			sprite.spriteType = -1;
			sprite.label = "";
		}
		return sprite;
	}

	/** The object type with this id, or null. */
	public static ObjectInfo getTemplate(int id) {
		for (int i = 0; i < templates.length; i++) {
			if (templates[i].id == id) {
				return templates[i];
			}
		}
		return null;
	}

	public static Quest getSpot(int questId) {
		return (Quest) spots.get(new Integer(questId));
	}

	/**
	 * Draws one icon of the menu icon sheet at (x, y) with the anchor. The index is split by the
	 * sheet's frame count into a column and a row; a column past the sheet draws nothing.
	 */
	public static void drawIcon(Graphics g, int iconId, int x, int y, int anchor) {
		FrameSheet sheet = Assets.icons;
		int column = iconId / sheet.frameCount;
		int row = iconId % sheet.frameCount;
		if (column >= 0 && column < sheet.sheet.getWidth() / sheet.frameWidth) {
			g.drawRegion(sheet.sheet, column * sheet.frameWidth, row * sheet.frameHeight, sheet.frameWidth, sheet.frameHeight, 0, x, y, anchor);
		}
	}

	/** Forgets every definition, on logout or a change of account. */
	public static void reset() {
		sprites.clear();
		templates = new ObjectInfo[0];
		spots.clear();
	}
}
