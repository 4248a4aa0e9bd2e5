package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StatusReporterAlt;

/**
 * Copy B's lobby shop and player card. Its menu entry, offered in the lobby menus, opens the item
 * screen with a tab of the items on sale and a tab of the player's stats.
 */
public class Inventory extends BaseScreen {
	private static Inventory instance;

	/** The mark drawn once per point of a stat. */
	public static Image icon;
	/** The items on sale (EntityRecord: label, level, price in stats[0]), as the server lists them. */
	public static final Vector items = new Vector();

	public MenuItem3 menu;

	public static Inventory getInstance() {
		if (instance == null) {
			instance = new Inventory();
		}
		return instance;
	}

	private Inventory() {
		this.menu = new MenuItem3(Strings.inventory, 0, this);
	}

	/**
	 * The menu entry (0): tab 0 holds the items on sale, each with its index as its id, and buys
	 * the selected one by its command (1); tab 1 the player's stats.
	 */
	public void execute(int kind) {
		if (kind == 1) {
			if (Screen3.selectedIndex < items.size()) {
				use((EntityRecord) items.elementAt(Screen3.selectedIndex));
			}
			return;
		}
		Vector shop = new Vector();
		for (int i = 0; i < items.size(); i++) {
			EntityRecord item = (EntityRecord) items.elementAt(i);
			shop.addElement(new ItemMenuButton(item.label, new ShowItemAction(this, item), item, i));
		}
		Vector card = new Vector();
		card.addElement(new InfoRowItem(null, main.GameApp.stats));
		Vector buy = new Vector();
		buy.addElement(new MenuItem3(Strings.BUY, 1, this));
		Screen3.getInstance().setTabs(new String[] {Strings.BUY, Strings.stats}, new Vector[] {buy, new Vector()}, null);
		Screen3.getInstance().setTab(shop, 0);
		Screen3.getInstance().setTab(card, 1);
		Screen3.getInstance().activate();
	}

	public void onCommand(int kind, int param) {
	}

	/**
	 * One stat row: the text and the value at (x, y), in the small font that fits them right of the
	 * card's middle on a narrow screen too, then the mark once per point of the value.
	 */
	public static void drawString(Graphics g, String text, int x, int y, int value) {
		text += value;
		StatusReporterAlt.smallFont.drawString(g, text, x, y, 0);
		int markX = x + StatusReporterAlt.smallFont.stringWidth(text) + 2;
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
			EntityRecord item = new EntityRecord();
			item.id = in.readShort();
			item.label = in.readUTF();
			item.level = in.readShort();
			item.stats[0] = in.readInt();
			items.addElement(item);
			levels = Math.max(levels, item.level + 1);
		}
		StatBlock stats = main.GameApp.stats;
		stats.speed = in.readByte();
		stats.armor = in.readByte();
		stats.strength = in.readByte();
		stats.agility = in.readByte();
		stats.luck = in.readByte();
		stats.intellect = in.readByte();
		stats.stamina = in.readByte();
		icon = Image.createRGBImage(new int[1], 1, 1, true);
		ItemRegistry.icons = new RegionFrame[levels];
		for (int i = 0; i < levels; i++) {
			ItemRegistry.icons[i] = new RegionFrame();
		}
	}

	/** Buys the item. */
	public static void use(EntityRecord item) {
		NetworkClient.instance().sendBuy(item.id);
	}
}
