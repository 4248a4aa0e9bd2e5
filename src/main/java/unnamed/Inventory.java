package unnamed;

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

	/** The menu entry: tab 0 holds the items on sale, tab 1 the player's stats. */
	public void execute(int kind) {
		Vector shop = new Vector();
		for (int i = 0; i < items.size(); i++) {
			EntityRecord item = (EntityRecord) items.elementAt(i);
			shop.addElement(new ItemMenuButton(item.label, new ShowItemAction(this, item), item, 0));
		}
		Vector card = new Vector();
		card.addElement(new InfoRowItem(null, main.GameApp.stats));
		Screen3.getInstance().setTabs(new String[] {Strings.BUY, Strings.stats}, new Vector[] {new Vector(), new Vector()}, null);
		Screen3.getInstance().setTab(shop, 0);
		Screen3.getInstance().setTab(card, 1);
		Screen3.getInstance().activate();
	}

	public void onCommand(int kind, int param) {
	}

	/** One stat row: the text at (x, y), then the mark once per point of the value. */
	public static void drawString(Graphics g, String text, int x, int y, int value) {
		StatusReporterAlt.font.drawString(g, text, x, y, 0);
		int markX = x + StatusReporterAlt.font.stringWidth(text) + 2;
		for (int i = 0; i < value; i++) {
			g.drawImage(icon, markX + i * (icon.getWidth() + 1), y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Buys the item. */
	public static void use(EntityRecord item) {
		NetworkClient.instance().sendBuy(item.id);
	}
}
