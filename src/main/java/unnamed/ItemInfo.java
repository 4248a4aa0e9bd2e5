package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Copy B's definition of a farm or shop item (ids from 100). The server fills these in;
 * GameData.findItem looks them up. Twin: ItemType (copy A).
 */
public class ItemInfo {
	public short id;
	public String name;
	/** Price in coins, 0 where the item is not sold for coins. */
	public int price;
	/** Price on the main account, 0 where there is none; it wins over price. */
	public int accountPrice;
	/** 1 and 4 can be placed on the farm, 5 is food, 6 a tonic. */
	public byte type;
	/** The food group; it matches the ObjectInfo.category of the animals that eat it. */
	public byte category;
	/** 4 means the item is used on a unit chosen on the map. */
	public byte mode;
	public short icon;

	/** Draws the item's icon centred on (x, y). */
	public void draw(Graphics g, int x, int y) {
		Monsters.drawIcon(g, this.icon, x, y, 3);
	}
}
