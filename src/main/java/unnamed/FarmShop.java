package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's farm shop, the farm's screen 8 (GameState.setScreen): the item screen (MessageBox) with
 * the tab of the items on sale (UnitEntry, value 9), priced by the catalogue (Requests.SHOP), and
 * the sale tab (the goods held of each template, ProductEntry, value 10, then the templates' cards,
 * ItemEntry, value 8) and the tab of the stored items (ItemMenuEntry, value 11) and the placeable ones (ItemCountEntry, value
 * 13, held less placed) and the tasks (StageCardEntry: StageBuyAction, BUY_STAGE). An item on sale is offered for coins or on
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
		for (int i = 0; i < GameState.products.size(); i++) {
			stored.addElement(new ItemCountEntry("", i, i));
		}
		Vector pages = new Vector();
		for (int page = 1; page <= GameState.pages; page++) {
			if (page != GameState.page) {
				pages.addElement(new MenuItem(Strings.pageLabel + page, new SendByteAction((byte) page)));
			}
		}
		Vector sale = new Vector();
		for (int i = 0; i < Drawing.templates.length; i++) {
			sale.addElement(new ProductEntry("", i, good(Drawing.templates[i]), i));
		}
		for (int i = 0; i < Drawing.templates.length; i++) {
			sale.addElement(new ItemEntry("", i, Drawing.templates[i], i));
		}
		Vector tasks = new Vector();
		for (int i = 0; i < GameState.stages.length; i++) {
			tasks.addElement(new StageCardEntry("", new StageBuyAction(GameState.stages[i]), GameState.stages[i], i));
		}
		shop.tabbed = GameCore.currentScreen == shop;
		shop.setTabs(new String[] {Strings.BUY, Strings.SELL, Strings.storage, Strings.quests}, new Vector[] {pages, new Vector(), new Vector(), new Vector()}, new MenuItem(Strings.BACK, FarmScreen.LEAVE_SHOP, FarmScreen.getInstance()));
		// The selection is in the grid again: a purchase (UseItemAction, SoundTask) took it out until this answer.
		MessageBox.visible = true;
		shop.setPage(entries, 0);
		shop.setPage(sale, 1);
		shop.setPage(stored, 2);
		shop.setPage(tasks, 3);
		if (tab >= 0) {
			shop.showTab(tab);
		}
		if (GameCore.currentScreen != shop) {
			shop.onEnter();
		}
	}

	/** The goods held of the template, or none of them. */
	private static ItemEntry3 good(ObjectInfo template) {
		ItemEntry3 good = ItemEntry3.findById(GameState.goods, template.id);
		if (good == null) {
			good = new ItemEntry3();
			good.id = template.id;
			GameState.goods.addElement(good);
		}
		good.text = template.displayName;
		return good;
	}

	/**
	 * A shop entry chosen: 8, a template's card, asks for its details (OBJECT 1 and 2); 9, an item
	 * on sale, is offered for coins or on the main account; 10, the goods of a template, open their
	 * panel (apply, toggle, choose); 11, a stored item, is used or remembered; 13, a placeable item,
	 * is used.
	 */
	public static void choose(int value, int param) {
		if (value == 8 || value == 10) {
			ObjectInfo template = Drawing.templates[param];
			Vector items = new Vector();
			if (value == 8) {
				items.addElement(new MenuItem(Strings.details, new ShowDetailAction(template)));
				items.addElement(new MenuItem(Strings.info, new ShowDetailAction2(template)));
			} else {
				ItemEntry3 good = good(template);
				Config.current = good;
				items.addElement(new MenuItem(Strings.productLabels[0], new ProductPurchaseAction(GameState.getState(), good)));
				items.addElement(new MenuItem(Strings.productLabels[1], new ProductToggleAction(GameState.getState(), good, template)));
				items.addElement(new MenuItem(Strings.productLabels[2], new ApplyChoiceAction(GameState.getState(), new Selection(0, 0, good.id))));
			}
			items.addElement(GameCore.backItem);
			GameCore.showMenu(template.displayName, items);
		}
		if (value == 13) {
			new SelectItemAction(((ItemEntry3) GameState.products.elementAt(param)).id).execute();
		}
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
