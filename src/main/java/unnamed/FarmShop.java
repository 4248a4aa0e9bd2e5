package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's farm shop, the farm's screen 8 (GameState.setScreen): the item screen (MessageBox) with
 * the tab of the items on sale (UnitEntry, value 9), priced by the catalogue (Requests.SHOP). Choosing
 * one offers it for coins or on the main account (UseItemAction, SoundTask: BUY); the right soft
 * key leaves the shop (FarmScreen, LeaveShopAction). Twin: FarmShop2 (copy B).
 */
public final class FarmShop {
	/** The items on sale, by the param of their entries. */
	private static final Vector onSale = new Vector();

	/** Shows the shop over the farm screen, or again as it is now. */
	public static void open() {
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
		shop.tabbed = GameCore.currentScreen == shop;
		shop.setTabs(new String[] {Strings.BUY}, new Vector[] {new Vector()}, new MenuItem(Strings.BACK, FarmScreen.LEAVE_SHOP, FarmScreen.getInstance()));
		shop.setPage(entries, 0);
		if (GameCore.currentScreen != shop) {
			shop.onEnter();
		}
	}

	/** A shop entry chosen: 9, an item on sale, is offered for coins or on the main account. */
	public static void choose(int value, int param) {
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
