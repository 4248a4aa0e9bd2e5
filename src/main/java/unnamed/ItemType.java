package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Copy A's definition of a farm or shop item (ids from 100). The server fills these in;
 * GameState.getItemType looks them up. Twin: ItemInfo (copy B).
 */
public class ItemType {
	public short id;
	public String name;
	/** Price in coins, 0 where the item is not sold for coins. */
	public int price;
	/** Price on the main account, 0 where there is none; it wins over price. */
	public int premiumPrice;
	/** 1 and 4 can be placed on the farm, 5 is food, 6 a tonic. */
	public byte category;
	/** The food group; it matches the ObjectInfo.category of the animals that eat it. */
	public byte group;
	/** 4 means the item is used on a unit chosen on the map. */
	public byte mode;
	public short iconId;

	/** Draws the item's icon centred on (x, y). */
	public void draw(Graphics g, int x, int y) {
		Drawing.drawIcon(g, this.iconId, x, y, 3);
	}
}
