package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's game controller: the selected player, the player's gauges (the actions the action menu
 * offers), the item screen's tabs, the item commands, and the help that the text popup shows as
 * its expanded hint. The server fills the gauges, the players and the texts. Twin: GameLogic
 * (copy B).
 */
public class HelpText {
	public static HelpText instance;

	/** The player tapped on the map, or null. */
	public static UnitCard selectedUnit;
	/** Whether grid kind 15 set the target point in the area shown. */
	public static boolean targetSet;
	/** The player whose things the item screen shows. */
	public static UnitCard current;
	/** The player whose mode the helper copies onto the session (CopyModeAction). */
	public static UnitCard selection = new UnitCard();
	/** The player's figures shown beside an item. */
	public static UnitCard selectedCard;
	/** The gauges (Sprite: type 0 or 1, id, name). */
	public static final Vector items = new Vector();
	/** The player's open offers (ItemEntry3: id, text), which his own card offers to withdraw. */
	public static final Vector offers = new Vector();
	/** The entries of the unit list, by position. */
	public static Item[] pages = new Item[0];
	/** The count shown over the counter object on the map. */
	public static int count;
	public static FrameSheet icons;
	/** The line that ends every item box. */
	public static String text = "";
	/** The player's activity; 13 is fishing. */
	public static byte mode;
	/** The entry the item screen last selected, and the item it last described. */
	public static Item selectedItem;
	public static Item currentItem;

	/** The world map's way to the game's main menu, which opens over the map. */
	public MenuItem backItem = new MenuItem(Strings.mainMenuLabel, new StartMenu(true));
	/** The player whose storage the item screen shows (listStorageItems): his items offer their action. */
	private int ownerId;

	public static HelpText getInstance() {
		if (instance == null) {
			instance = new HelpText();
		}
		return instance;
	}

	/** Takes the help popup off the screen. */
	public static void hide() {
		GameCore.menu.visible = false;
	}

	/** Leaves help mode. */
	public static void reset() {
		GameCore.menu.expanded = false;
	}

	/** Ends the help: off the screen and out of help mode. */
	public static void close() {
		hide();
		reset();
	}

	/** Shows the help: the popup's text in full. */
	public void next() {
		GameCore.menu.setExpanded(true);
	}

	/** Fills the item screen again from the lists, after they changed. */
	public static void refresh() {
		ListScreen.showMainMenu();
	}

	/** Opens the action grid of the player (go home, bag, target, info). */
	public static void show() {
		ListScreen.getInstance().handleCommand(20, 0);
	}

	/**
	 * The help pages, over the scene: the known items (pages) in the item screen, each one's page
	 * of lines shown as it is selected; back (BackAction) leaves them.
	 */
	public static void openPages() {
		Vector known = new Vector();
		for (int i = 0; i < GraphicsUtil.values.length; i++) {
			if (GraphicsUtil.values[i] != null) {
				known.addElement(GraphicsUtil.values[i]);
			}
		}
		pages = new Item[known.size()];
		known.copyInto(pages);
		current = GameMidlet.player;
		Vector entries = new Vector();
		for (int i = 0; i < pages.length; i++) {
			entries.addElement(new UseItemOption("", new SelectItemAction2(i), pages[i], (byte) i));
		}
		openPage(Strings.helpLabel, entries);
	}

	/** Shows the entries on a page of the item screen under the title; back leaves it. */
	private static void openPage(String title, Vector entries) {
		MessageBox.getInstance().setTabs(new String[] {title}, new Vector[] {new Vector()}, new MenuItem(Strings.BACK, new BackAction()));
		MessageBox.getInstance().setPage(entries, 0);
		MessageBox.getInstance().onEnter();
	}

	/** The server's items to act on (Requests.ITEM_LIST), each with ItemCommandAction. */
	public static void openCommands(DataInputStream in) throws IOException {
		String title = in.readUTF();
		int family = in.readInt();
		int target = in.readInt();
		short[] ids = new short[in.readShort()];
		String[] labels = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = in.readShort();
			labels[i] = in.readUTF();
		}
		Vector entries = new Vector();
		for (int i = 0; i < ids.length; i++) {
			Item item = GraphicsUtil.findItem(ids[i]);
			entries.addElement(new ItemIconWidget("", new ItemCommandAction(item, ids, i, family, target, labels), item, ids, i, target));
		}
		openPage(title, entries);
	}

	/** The server's options to pick (Requests.OPTIONS), each with OptionSelectAction. */
	public static void openOptions(DataInputStream in) throws IOException {
		String title = in.readUTF();
		int row = in.readInt();
		int column = in.readInt();
		String[] labels = new String[in.readShort()];
		short[] frames = new short[labels.length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = in.readUTF();
			frames[i] = in.readShort();
		}
		Vector entries = new Vector();
		for (int i = 0; i < labels.length; i++) {
			entries.addElement(new TextItemWidget("", new OptionSelectAction(labels, i, row, column), frames, i, labels));
		}
		openPage(title, entries);
	}

	/** Leaves the item screen. */
	public static void goBack() {
		MessageBox.getInstance().back();
	}

	public static void select(Item item) {
		selectedItem = item;
	}

	public static void selectItem(Item item) {
		currentItem = item;
	}

	public static void resetPanel() {
		selectedItem = null;
		currentItem = null;
	}

	/** Uses the item at once. */
	public static void useItem(Item item) {
		Network.getInstance().sendUse(item.spriteType, 0);
	}

	/** Puts on the item with this id. */
	public static void removeItem(int id) {
		Network.getInstance().sendApply(1, 1, id);
	}

	/** Takes off the item with this id. */
	public static void equipItem(int id) {
		Network.getInstance().sendApply(0, 1, id);
	}

	/** Shows the name and the value text of the item with this id. */
	public static void showDetails(int id) {
		Item item = GraphicsUtil.findItem(id);
		GameCore.showMessage(GraphicsUtil.itemName(item) + "\n" + GraphicsUtil.detailText(item));
	}

	public static String getText() {
		return text;
	}

	/** A transfer needs two different choices in its first two rows. */
	public static boolean canConfirm(MenuItem2[] rows) {
		return rows[0].getValue() != rows[1].getValue();
	}

	/** Grid kind 1: the item screen. */
	public void openHelp() {
		ListScreen.showMainMenu();
	}

	/** Grid kind 4: the player walks to the target point, once kind 15 set it. */
	public void showUnit(UnitCard unit, Selection target) {
		if (targetSet) {
			unit.moveTo(target.x, target.y);
		}
	}

	/** Grid kind 15: the target point goes to the selected player. */
	public void showTarget(Selection target) {
		if (selectedUnit != null) {
			target.x = ((Actor) selectedUnit).x;
			target.y = ((Actor) selectedUnit).y;
			targetSet = true;
		}
	}

	/** Grid kinds 7 to 13 on the selected player: the request with that kind and the player. */
	public void showDetails(UnitCard unit) {
		Network.getInstance().sendUnitCommand(7, ((Alignment) unit).id);
	}

	public void showStats() {
		Network.getInstance().sendUnitCommand(8, ((Alignment) selectedUnit).id);
	}

	public void showSkills() {
		Network.getInstance().sendUnitCommand(9, ((Alignment) selectedUnit).id);
	}

	public void showInventory() {
		Network.getInstance().sendUnitCommand(10, ((Alignment) selectedUnit).id);
	}

	public void showEquipment() {
		Network.getInstance().sendUnitCommand(11, ((Alignment) selectedUnit).id);
	}

	public void showSettings() {
		Network.getInstance().sendUnitCommand(12, ((Alignment) selectedUnit).id);
	}

	public void showQuests() {
		Network.getInstance().sendUnitCommand(13, ((Alignment) selectedUnit).id);
	}

	/** Grid kind 19: the pose 4 to 12 for the player. */
	public void setAvatar(int pose) {
		Network.getInstance().sendUnitCommand(19, pose);
	}

	/** Grid kind 14: the player casts the line from his rod; the answers are FISH. */
	public void cast() {
		Network.getInstance().sendUnitCommand(14, GameMidlet.player.weaponId);
	}

	public static void setMode(byte mode) {
		HelpText.mode = mode;
	}

	/** The commands of the player's tab: use the chosen item (the list flow goes on), then its options (itemOption). */
	public Vector listUnitItems(UnitCard unit) {
		Vector commands = new Vector();
		commands.addElement(new MenuItem(Strings.select, new ItemListAction(this, unit.inventory, 0, 0)));
		for (int i = 0; i < Strings.itemOptions.length; i++) {
			commands.addElement(new MenuItem(Strings.itemOptions[i], i + 2));
		}
		return commands;
	}

	/** The commands of the storage tab: use the chosen item in this mode, then go back. The stored items are the owner's. */
	public Vector listStorageItems(Vector storage, int ownerId, int mode) {
		this.ownerId = ownerId;
		Vector commands = new Vector();
		commands.addElement(new MenuItem(Strings.select, new ItemListAction(this, storage, mode, 1)));
		return commands;
	}

	/**
	 * Option 2 to 7 of the player's tab (Strings.itemOptions) on the carried item shown, once the
	 * menu is closed: mark it into slot 1 or 2, take it off, put it on, show its details, drop it at
	 * the player's place.
	 */
	public void itemOption(int option) {
		Vector inventory = GameMidlet.player.inventory;
		if (MessageBox.selectedIndex >= inventory.size()) {
			return;
		}
		Item item = GraphicsUtil.findItem(((ItemEntry2) inventory.elementAt(MessageBox.selectedIndex)).itemId);
		GameCore.closeMenu();
		Action[] actions = {new EquipPrimaryAction(item), new EquipSecondaryAction(item), new EquipItemAction(item),
				new RemoveItemAction2(item), new ShowDetailsAction(item), new DropAction(item.spriteType, GameMidlet.player.x, GameMidlet.player.y)};
		actions[option - 2].execute();
	}

	/** One slot per item (ItemEntry2), in order; detail 0 shows the items' value text. A stored item runs its own action. */
	public Vector buildItemPage(Vector entries, int tab, int detail, boolean storage) {
		Vector slots = new Vector();
		for (int i = 0; i < entries.size(); i++) {
			ItemEntry2 entry = (ItemEntry2) entries.elementAt(i);
			slots.addElement(new ItemSlotWidget("", storage ? new ApplyTargetAction(entry, ownerId, entry.action, entry.amount) : null, entry, i, detail));
		}
		return slots;
	}

	/**
	 * A player's card (CARD) in the item screen, over the scene: the card (ItemInfoPanel, with its
	 * status text) under the player's name; the own card is the one with the player's id. Its
	 * commands act on the player the card shows (current).
	 */
	public static void showCard(UnitCard card, Sprite status) {
		Vector commands = new Vector();
		if (card.playerId != GameMidlet.player.playerId) {
			// Another player's card: his marked items, each with its slot's action on him (mode 1, 2).
			for (int i = 0; i < 2; i++) {
				if (card.slots[i] != -1) {
					ItemDrawer item = (ItemDrawer) GraphicsUtil.findItem(card.slots[i]);
					commands.addElement(new MenuItem(Strings.itemOptions[i] + ": " + GraphicsUtil.itemName(item), i == 0 ? (Action) new OrderItemAction1(item) : new OrderItemAction2(item)));
				}
			}
			// Then the relation with him, started or stopped: the open page stays.
			commands.addElement(new MenuItem(Strings.relationLabels[0], new BefriendAction(card)));
			commands.addElement(new MenuItem(Strings.relationLabels[1], new UnfriendAction(card)));
			// And, where the player carries items and his first slot holds one, the two-value forms with
			// him: trade and transfer.
			if (GameMidlet.player.inventory.size() > 0 && card.slots[0] != -1) {
				MenuItem2[] trade = {carriedRow(), itemRow(card.slots)};
				MenuItem2[] transfer = {carriedRow(), itemRow(card.slots)};
				commands.addElement(new MenuItem(Strings.formLabels[0], new OpenFormAction(trade, Strings.formLabels[0], new ConfirmAction3(trade))));
				commands.addElement(new MenuItem(Strings.formLabels[1], new OpenFormAction(transfer, Strings.formLabels[1], new ConfirmAction(transfer))));
			}
		} else {
			// The own card: each open offer, to withdraw.
			for (int i = 0; i < offers.size(); i++) {
				ItemEntry3 offer = (ItemEntry3) offers.elementAt(i);
				commands.addElement(new MenuItem(Strings.withdrawLabel + offer.text, new CloseOfferAction(offer)));
			}
		}
		Vector entries = new Vector();
		entries.addElement(new ItemInfoPanel(null, card, null, status));
		MessageBox.getInstance().setTabs(new String[] {card.name}, new Vector[] {commands}, null);
		MessageBox.getInstance().setPage(entries, 0);
		MessageBox.getInstance().onEnter();
	}

	/** A row of the two-value forms: the player's carried items. */
	private static MenuItem2 carriedRow() {
		Vector carried = GameMidlet.player.inventory;
		int[] ids = new int[carried.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((ItemEntry2) carried.elementAt(i)).itemId;
		}
		return itemRow(ids);
	}

	/** A row of the two-value forms: the items of these ids (-1 none), by name. */
	private static MenuItem2 itemRow(int[] ids) {
		Vector names = new Vector();
		int[] values = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != -1) {
				values[names.size()] = ids[i];
				names.addElement(GraphicsUtil.itemName(GraphicsUtil.findItem(ids[i])));
			}
		}
		String[] choices = new String[names.size()];
		names.copyInto(choices);
		return new MenuItem2(choices, values);
	}

	/** Adds an action to the player's action menu. */
	public void addItem(String name, int id) {
		Sprite gauge = new Sprite();
		gauge.name = name;
		gauge.id = id;
		gauge.type = 1;
		items.addElement(gauge);
	}
}
