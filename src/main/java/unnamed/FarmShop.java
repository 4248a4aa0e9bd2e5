package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's farm shop, the farm's screen 8 (GameState.setScreen): the item screen (MessageBox) with
 * the tab of the items on sale (UnitEntry, value 9), priced by the catalogue (Requests.SHOP), and
 * the tab of the stored items (ItemMenuEntry, value 11). An item on sale is offered for coins or on
 * the main account (UseItemAction, SoundTask: BUY); a stored item is used (SelectItemAction:
 * USE_STORED) or remembered (SettingAction). The sale tab's left soft key turns to another page of
 * the shop (SendByteAction: SAVE_SLOT); the right soft key leaves the shop (FarmScreen,
 * LeaveShopAction). Twin: FarmShop2 (copy B).
 */
public final class FarmShop {
	/** The items on sale, by the param of their entries. */
	private static final Vector onSale = new Vector();

	/** Shows the shop over the farm screen on the tab (0 the sale, 1 the stored items), or again as it is now (-1). */
	public static void open(int tab) {
		MessageBox shop = MessageBox.getInstance();
		Vector entries = new Vector();
		onSale.removeAllElements();
		for (int i = 0; i < GameState.itemTypes.length; i++) {
			ItemType info = GameState.itemTypes[i];
			if (info.price > 0 || info.premiumPrice > 0) {
				entries.addElement(new UnitEntry("", onSale.size(), info, onSale.size()));
				onSale.addElement(info);
			}
		}
		Vector stored = new Vector();
		for (int i = 0; i < GameState.items.size(); i++) {
			ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(i);
			stored.addElement(new ItemMenuEntry("", i, GameState.getItemType(entry.id), i, entry));
		}
		Vector pages = new Vector();
		for (int page = 1; page <= GameState.pages; page++) {
			if (page != GameState.page) {
				pages.addElement(new MenuItem(Strings.pageLabel + page, new SendByteAction((byte) page)));
			}
		}
		shop.tabbed = GameCore.currentScreen == shop;
		shop.setTabs(new String[] {Strings.BUY, Strings.storage}, new Vector[] {pages, new Vector()}, new MenuItem(Strings.BACK, FarmScreen.LEAVE_SHOP, FarmScreen.getInstance()));
		shop.setPage(entries, 0);
		shop.setPage(stored, 1);
		if (tab >= 0) {
			shop.showTab(tab);
		}
		if (GameCore.currentScreen != shop) {
			shop.onEnter();
		}
	}

	/**
	 * A shop entry chosen: 9, an item on sale, is offered for coins or on the main account; 11, a
	 * stored item, is used or remembered.
	 */
	public static void choose(int value, int param) {
		if (value == 11) {
			ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(param);
			Vector items = new Vector();
			items.addElement(new MenuItem(Strings.useLabel, new SelectItemAction(entry.id)));
			items.addElement(new MenuItem(Strings.rememberLabel, new SettingAction((byte) 2, entry)));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(GameState.getItemType(entry.id).name, items);
		}
		if (value == 9) {
			ItemType info = (ItemType) onSale.elementAt(param);
			Vector items = new Vector();
			if (info.price > 0) {
				items.addElement(new MenuItem(Strings.buyLabels[0], new UseItemAction(info.id, 1)));
			}
			if (info.premiumPrice > 0) {
				items.addElement(new MenuItem(Strings.buyLabels[1], new SoundTask(info.id, 1)));
			}
			items.addElement(GameCore.backItem);
			GameCore.showMenu(info.name, items);
		}
	}
}
