package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;

/**
 * Copy B's farm shop, the farm's screen 8 (GameData.goTo): the item screen (Screen3) with the tab
 * of the items on sale (ItemSlotButton, kind 9), priced by the catalogue (Requests.SHOP), and the
 * sale tab (the goods held of each template, SkillSlotButton, kind 10, then the templates' cards,
 * TemplateEntry, kind 8) and the tab of the stored items (AccountSlotButton, kind 11) and the placeable ones (ItemSlotEntry, kind
 * 13, held less placed) and the tasks (ItemCardEntry: BuyItemsAction, BUY_STAGE). An item on sale is offered for coins or on
 * the main account (ApplyItemTask2, SetFlagAction: BUY); a stored item is used (UseItemAction3:
 * USE_STORED) or remembered (ValueSetter). The sale tab's left soft key turns to another page of
 * the shop (SaveSlotAction: SAVE_SLOT); the right soft key leaves the shop (FarmScreen2,
 * CloseMenuAction). Twin: FarmShop (copy A).
 */
public final class FarmShop2 {
	/** The items on sale, by the param of their entries. */
	private static final Vector onSale = new Vector();

	/** Shows the shop over the farm screen on the tab (0 the sale, 1 the stored items), or again as it is now (-1). */
	public static void open(int tab) {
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
		Vector stored = new Vector();
		for (int i = 0; i < GameData.records.size(); i++) {
			EntityRecord record = (EntityRecord) GameData.records.elementAt(i);
			stored.addElement(new AccountSlotButton("", i, GameData.findItem(record.id), i, record));
		}
		for (int i = 0; i < GameData.entities.size(); i++) {
			stored.addElement(new ItemSlotEntry("", i, i));
		}
		Vector pages = new Vector();
		for (int page = 1; page <= GameData.pages; page++) {
			if (page != GameData.page) {
				pages.addElement(new MenuItem3(Strings2.pageLabel + page, new SaveSlotAction((byte) page)));
			}
		}
		Vector sale = new Vector();
		for (int i = 0; i < Monsters.templates.length; i++) {
			sale.addElement(new SkillSlotButton("", i, good(Monsters.templates[i]), i));
		}
		for (int i = 0; i < Monsters.templates.length; i++) {
			sale.addElement(new TemplateEntry("", i, Monsters.templates[i], i));
		}
		Vector tasks = new Vector();
		for (int i = 0; i < GameData.stages.length; i++) {
			tasks.addElement(new ItemCardEntry("", new BuyItemsAction(GameData.stages[i]), GameData.stages[i], i));
		}
		shop.needsRefresh = StatusReporterAlt.activeScreen == shop;
		shop.setTabs(new String[] {Strings2.BUY, Strings2.SELL, Strings2.storage, Strings2.quests}, new Vector[] {pages, new Vector(), new Vector(), new Vector()}, new MenuItem3(Strings2.BACK, FarmScreen2.LEAVE_SHOP, FarmScreen2.getInstance()));
		// The selection is in the grid again: a purchase (ApplyItemTask2, SetFlagAction) took it out until this answer.
		Screen3.selectionActive = true;
		shop.setTab(entries, 0);
		shop.setTab(sale, 1);
		shop.setTab(stored, 2);
		shop.setTab(tasks, 3);
		if (tab >= 0) {
			shop.showTab(tab);
		}
		if (StatusReporterAlt.activeScreen != shop) {
			shop.activate();
		}
	}

	/** The goods held of the template, or none of them. */
	private static EntityRecord good(ObjectInfo template) {
		EntityRecord good = EntityRecord.findById(GameData.goods, template.id);
		if (good == null) {
			good = new EntityRecord();
			good.id = template.id;
			GameData.goods.addElement(good);
		}
		good.label = template.displayName;
		return good;
	}

	/**
	 * A shop entry chosen: 8, a template's card, asks for its details (OBJECT 1 and 2); 9, an item
	 * on sale, is offered for coins or on the main account; 10, the goods of a template, open their
	 * panel (apply, toggle, choose); 11, a stored item, is used or remembered; 13, a placeable item,
	 * is used.
	 */
	public static void choose(int kind, int param) {
		if (kind == 8 || kind == 10) {
			ObjectInfo template = Monsters.templates[param];
			Vector items = new Vector();
			if (kind == 8) {
				items.addElement(new MenuItem3(Strings2.details, new ChangeMenuAction(template)));
				items.addElement(new MenuItem3(Strings2.info, new RemoveItemAction4(template)));
			} else {
				EntityRecord good = good(template);
				World.current = good;
				items.addElement(new MenuItem3(Strings2.productLabels[0], new ApplyTask(GameData.getInstance(), good)));
				items.addElement(new MenuItem3(Strings2.productLabels[1], new ToggleTask(GameData.getInstance(), good, template)));
				items.addElement(new MenuItem3(Strings2.productLabels[2], new ClearSelectionAction(GameData.getInstance(), new Reward(0, 0, good.id))));
			}
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(template.displayName, items);
		}
		if (kind == 13) {
			new UseItemAction3(((EntityRecord) GameData.entities.elementAt(param)).id).show();
		}
		if (kind == 11) {
			EntityRecord record = (EntityRecord) GameData.records.elementAt(param);
			Vector items = new Vector();
			items.addElement(new MenuItem3(Strings2.useLabel, new UseItemAction3(record.id)));
			items.addElement(new MenuItem3(Strings2.rememberLabel, new ValueSetter((byte) 2, record)));
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(GameData.findItem(record.id).name, items);
		}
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
