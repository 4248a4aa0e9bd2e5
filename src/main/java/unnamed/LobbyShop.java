package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's lobby shop and player card (twin of Inventory). Its menu entry, offered in the room
 * list's menu, opens the item screen with a tab of the items on sale and a tab of the player's
 * stats.
 */
public class LobbyShop extends Screen2 {
	private static LobbyShop instance;
	/** The mark drawn once per point of a stat. */
	public static Image icon;
	/** The items on sale (ItemEntry3: text, level, price in values[0]), as the server lists them. */
	public static final Vector items = new Vector();
	/** The lobby item icons, one per item level (twin of ItemRegistry.icons). */
	public static SpriteFrame[] icons;
	public MenuItem entry;

	public static LobbyShop getInstance() {
		if (instance == null) {
			instance = new LobbyShop();
		}
		return instance;
	}

	private LobbyShop() {
		this.entry = new MenuItem(Strings.inventory, 0, this);
	}

	/**
	 * The menu entry (0): tab 0 holds the items on sale, each with its index as its id, and buys
	 * the selected one by its command (1); tab 1 the player's stats.
	 */
	public void onDialogChoice(int value) {
		if (value == 1) {
			if (MessageBox.selectedIndex < items.size()) {
				use((ItemEntry3) items.elementAt(MessageBox.selectedIndex));
			}
			return;
		}
		Vector shop = new Vector();
		for (int i = 0; i < items.size(); i++) {
			ItemEntry3 item = (ItemEntry3) items.elementAt(i);
			shop.addElement(new ShopItemButton(item.text, new ShopBuyAction(this, item), item, i));
		}
		Vector card = new Vector();
		card.addElement(new StatRowItem(null, GameMidlet.stats));
		Vector buy = new Vector();
		buy.addElement(new MenuItem(Strings.BUY, 1, this));
		MessageBox.getInstance().setTabs(new String[] {Strings.BUY, Strings.stats}, new Vector[] {buy, new Vector()}, null);
		MessageBox.getInstance().setPage(shop, 0);
		MessageBox.getInstance().setPage(card, 1);
		MessageBox.getInstance().onEnter();
	}

	public void handleEvent(int value, int param) {
	}

	/**
	 * One stat row: the text and the value at (x, y), in the small font that fits them right of the
	 * card's middle on a narrow screen too, then the mark once per point of the value.
	 */
	public static void drawString(Graphics g, String text, int x, int y, int value) {
		text += value;
		GameCore.textFont.drawText(g, text, x, y, 0);
		int markX = x + GameCore.textFont.getWidth(text) + 2;
		for (int i = 0; i < value; i++) {
			g.drawImage(icon, markX + i * (icon.getWidth() + 1), y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * LOBBY_SHOP: the items on sale and the player's stats. Their icons' art is missing: the stat
	 * mark and an icon for each level are blank placeholders.
	 */
	public static void load(DataInputStream in) throws IOException {
		items.removeAllElements();
		int levels = 1;
		for (int n = in.readShort(); n > 0; n--) {
			ItemEntry3 item = new ItemEntry3();
			item.id = in.readShort();
			item.text = in.readUTF();
			item.level = in.readShort();
			item.values[0] = in.readInt();
			items.addElement(item);
			levels = Math.max(levels, item.level + 1);
		}
		Stats stats = GameMidlet.stats;
		stats.evasion = in.readByte();
		stats.critical = in.readByte();
		stats.hp = in.readByte();
		stats.mp = in.readByte();
		stats.speed = in.readByte();
		stats.attack = in.readByte();
		stats.defense = in.readByte();
		icon = Image.createRGBImage(new int[1], 1, 1, true);
		icons = new SpriteFrame[levels];
		for (int i = 0; i < levels; i++) {
			icons[i] = new SpriteFrame();
		}
	}

	/** Buys the item. */
	public static void use(ItemEntry3 item) {
		LobbyClient.instance().sendBuy(item.id);
	}
}
