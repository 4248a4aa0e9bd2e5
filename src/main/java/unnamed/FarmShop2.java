package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;

/**
 * Copy B's farm shop, the farm's screen 8 (GameData.goTo): the item screen (Screen3) with the tab
 * of the items on sale (ItemSlotButton, kind 9), priced by the catalogue (Requests.SHOP). Choosing
 * one offers it for coins or on the main account (ApplyItemTask2, SetFlagAction: BUY); the right
 * soft key leaves the shop (FarmScreen2, CloseMenuAction). Twin: FarmShop (copy A).
 */
public final class FarmShop2 {
	/** The items on sale, by the param of their entries. */
	private static final Vector onSale = new Vector();

	/** Shows the shop over the farm screen, or again as it is now. */
	public static void open() {
		Screen3 shop = Screen3.getInstance();
		Vector entries = new Vector();
		onSale.removeAllElements();
		for (int i = 0; i < GameData.itemInfos.length; i++) {
			ItemInfo info = GameData.itemInfos[i];
			if (info.price > 0 || info.accountPrice > 0) {
				entries.addElement(new ItemSlotButton("", onSale.size(), info, onSale.size()));
				onSale.addElement(info);
			}
		}
		shop.needsRefresh = StatusReporterAlt.activeScreen == shop;
		shop.setTabs(new String[] {Strings2.BUY}, new Vector[] {new Vector()}, new MenuItem3(Strings2.BACK, FarmScreen2.LEAVE_SHOP, FarmScreen2.getInstance()));
		shop.setTab(entries, 0);
		if (StatusReporterAlt.activeScreen != shop) {
			shop.activate();
		}
	}

	/** A shop entry chosen: 9, an item on sale, is offered for coins or on the main account. */
	public static void choose(int kind, int param) {
		if (kind == 9) {
			ItemInfo info = (ItemInfo) onSale.elementAt(param);
			Vector items = new Vector();
			if (info.price > 0) {
				items.addElement(new MenuItem3(Strings2.buyLabels[0], new ApplyItemTask2(info.id, 1)));
			}
			if (info.accountPrice > 0) {
				items.addElement(new MenuItem3(Strings2.buyLabels[1], new SetFlagAction(info.id, 1)));
			}
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(info.name, items);
		}
	}
}
