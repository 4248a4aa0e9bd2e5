package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameApp;
import main.StatusReporterAlt;

/**
 * Copy B's game controller: the selected player, the player's gauges (the actions the action menu
 * offers), the item screen's tabs, the item commands, and the help that the text popup shows as
 * its expanded hint. The server fills the gauges, the players and the texts. Twin: HelpText
 * (copy A).
 */
public class GameLogic {
	public static GameLogic instance;

	/** The player tapped on the map, or null. */
	public static OwnerUnit selectedUnit;
	/** Whether grid kind 15 set the target point in the area shown. */
	public static boolean targetSet;
	/** The player whose things the item screen shows. */
	public static OwnerUnit currentPlayer;
	/** The player whose mode the helper copies onto the session (CopyStateTask). */
	public static OwnerUnit player = new OwnerUnit();
	/** The player's figures shown beside an item. */
	public static OwnerUnit playerStats;
	/** The gauges (Sprite4: kind 0 or 1, id, name). */
	public static final Vector gauges = new Vector();
	/** The player's open offers (EntityRecord: id, label), which his own card offers to withdraw. */
	public static final Vector offers = new Vector();
	/** The entries of the unit list, by position. */
	public static DrawableSprite[] unitList = new DrawableSprite[0];
	/** The count shown over the counter object on the map. */
	public static int counterValue;
	public static TileSheet iconSprite;
	/** The line that ends every item box. */
	public static String statusText = "";
	/** The player's activity; 13 is fishing. */
	public static byte mode;
	/** The entry the item screen last selected, and the item it last described. */
	public static DrawableSprite selectedItem;
	public static DrawableSprite currentItem;

	/** The server's session; code is the state the watcher (StatusWatcher) waits for. */
	public static GameLogic finished = new GameLogic();
	public int code;

	/** The world map's way to the game's main menu, which opens over the map. */
	public MenuItem3 backItem = new MenuItem3(Strings2.mainMenuLabel, new StartMenu2(true));
	/** The player whose storage the item screen shows (buildList): his items offer their action. */
	private int ownerId;

	public static GameLogic getInstance() {
		if (instance == null) {
			instance = new GameLogic();
		}
		return instance;
	}

	/** Asks the server for the state, with the code (101). */
	public static void tick(int code) {
		Engine.sendInts(Requests.STATE, new int[] {code});
	}

	/** Takes the help popup off the screen. */
	public static void closeMenus() {
		StatusReporterAlt.popupMenu.visible = false;
	}

	/** Leaves help mode. */
	public static void refresh() {
		StatusReporterAlt.popupMenu.expanded = false;
	}

	/** Ends the help: off the screen and out of help mode. */
	public static void close() {
		closeMenus();
		refresh();
	}

	/** Shows the help: the popup's text in full. */
	public void next() {
		StatusReporterAlt.popupMenu.setExpanded(true);
	}

	/** Fills the item screen again from the lists, after they changed. */
	public static void reload() {
		ActionGrid.openMainMenu();
	}

	/** Opens the action grid of the player (go home, bag, target, info). */
	public static void showMenu() {
		ActionGrid.getInstance().runCommand(20, 0);
	}

	/**
	 * The help pages, over the scene: the known items (unitList) in the item screen, each one's
	 * page of lines shown as it is selected; back (RefreshAction5) leaves them.
	 */
	public static void openPages() {
		Vector known = new Vector();
		for (int i = 0; i < Drawer.values.length; i++) {
			if (Drawer.values[i] != null) {
				known.addElement(Drawer.values[i]);
			}
		}
		unitList = new DrawableSprite[known.size()];
		known.copyInto(unitList);
		currentPlayer = GameApp.player;
		Vector entries = new Vector();
		for (int i = 0; i < unitList.length; i++) {
			entries.addElement(new UnitInfoMenuItem("", new UnitSelectAction(i), unitList[i], (byte) i));
		}
		openPage(Strings2.helpLabel, entries);
	}

	/** Shows the entries on a page of the item screen under the title; back leaves it. */
	private static void openPage(String title, Vector entries) {
		Screen3.getInstance().setTabs(new String[] {title}, new Vector[] {new Vector()}, new MenuItem3(Strings2.BACK, new RefreshAction5()));
		Screen3.getInstance().setTab(entries, 0);
		Screen3.getInstance().activate();
	}

	/** The server's items to act on (Requests.ITEM_LIST), each with UseItemAction4. */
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
			DrawableSprite item = Drawer.findItem(ids[i]);
			entries.addElement(new ItemIconButton("", new UseItemAction4(item, ids, i, family, target, labels), item, ids, i, target));
		}
		openPage(title, entries);
	}

	/** The server's options to pick (Requests.OPTIONS), each with ChoiceAction2. */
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
			entries.addElement(new ListItem2("", new ChoiceAction2(labels, i, row, column), frames, i, labels));
		}
		openPage(title, entries);
	}

	/** Leaves the item screen. */
	public static void endTurn() {
		Screen3.getInstance().back();
	}

	public static void select(DrawableSprite item) {
		selectedItem = item;
	}

	public static void setCurrentItem(DrawableSprite item) {
		currentItem = item;
	}

	public static void clearSelected() {
		selectedItem = null;
		currentItem = null;
	}

	/** Uses the item at once. */
	public static void useItem(DrawableSprite item) {
		Engine.getInstance().useItem(item.kind, 0);
	}

	/** Puts on an item of this kind. */
	public static void equipItem(short kind) {
		Engine.getInstance().applyEffect(1, 1, kind);
	}

	/** Takes off an item of this kind. */
	public static void removeItem(short kind) {
		Engine.getInstance().applyEffect(0, 1, kind);
	}

	/** Shows the name and the value text of the item of this kind. */
	public static void showKind(short kind) {
		DrawableSprite item = Drawer.findItem(kind);
		StatusReporterAlt.showMessage(Drawer.getName(item) + "\n" + Drawer.getDescription(item));
	}

	public static String statusLine() {
		return statusText;
	}

	/** A trade needs two different choices in its first two rows. */
	public static boolean canTrade(Player[] rows) {
		return rows[0].getId() != rows[1].getId();
	}

	public static void setMode(byte mode) {
		GameLogic.mode = mode;
	}

	/** Grid kind 1: the item screen. */
	public void showInventory() {
		ActionGrid.openMainMenu();
	}

	/** Grid kind 4: the player walks to the target point, once kind 15 set it. */
	public void moveUnit(OwnerUnit unit, Reward target) {
		if (targetSet) {
			unit.moveTo(target.x, target.y);
		}
	}

	/** Grid kind 15: the target point goes to the selected player. */
	public void setMode(Reward target) {
		if (selectedUnit != null) {
			target.x = selectedUnit.x;
			target.y = selectedUnit.y;
			targetSet = true;
		}
	}

	/** Grid kinds 7 to 13 on the selected player: the request with that kind and the player. */
	public void focusUnit(OwnerUnit unit) {
		Engine.getInstance().sendUnitCommand(7, unit.id);
	}

	public void startAttack() {
		Engine.getInstance().sendUnitCommand(8, selectedUnit.id);
	}

	public void startMove() {
		Engine.getInstance().sendUnitCommand(9, selectedUnit.id);
	}

	public void startTalk() {
		Engine.getInstance().sendUnitCommand(10, selectedUnit.id);
	}

	public void startTrade() {
		Engine.getInstance().sendUnitCommand(11, selectedUnit.id);
	}

	public void openCraft() {
		Engine.getInstance().sendUnitCommand(12, selectedUnit.id);
	}

	public void openStatus() {
		Engine.getInstance().sendUnitCommand(13, selectedUnit.id);
	}

	/** Grid kind 19: the pose 4 to 12 for the player. */
	public void setAction(int pose) {
		Engine.getInstance().sendUnitCommand(19, pose);
	}

	/** Grid kind 14: the player casts the line from his rod; the answers are FISH. */
	public void cast() {
		Engine.getInstance().sendUnitCommand(14, GameApp.player.weaponId);
	}

	/** The commands of the player's tab: use the chosen item (the list flow goes on), then its options (itemOption). */
	public Vector getActions(OwnerUnit unit) {
		Vector commands = new Vector();
		commands.addElement(new MenuItem3(Strings.select, new UseItemDialogAction(this, unit.target, 0, 0)));
		for (int i = 0; i < Strings2.itemOptions.length; i++) {
			commands.addElement(new MenuItem3(Strings2.itemOptions[i], i + 2));
		}
		return commands;
	}

	/** The commands of the storage tab: use the chosen item in this mode, then go back. The stored items are the owner's. */
	public Vector buildList(Vector storage, int ownerId, int mode) {
		this.ownerId = ownerId;
		Vector commands = new Vector();
		commands.addElement(new MenuItem3(Strings.select, new UseItemDialogAction(this, storage, mode, 1)));
		return commands;
	}

	/**
	 * Option 2 to 7 of the player's tab (Strings2.itemOptions) on the carried item shown, once the
	 * menu is closed: mark it into slot 1 or 2, take it off, put it on, show its details, drop it at
	 * the player's place.
	 */
	public void itemOption(int option) {
		Vector carried = GameApp.player.target;
		if (Screen3.selectedIndex >= carried.size()) {
			return;
		}
		DrawableSprite item = Drawer.findItem(((OwnedItem) carried.elementAt(Screen3.selectedIndex)).itemId);
		StatusReporterAlt.closeMenu();
		Action2[] actions = {new SetMarkAction(item), new SetMarkAltAction(item), new RemoveItemAction3(item),
				new EquipAction(item), new ShowUnitAction(item), new SelectObjectAction(item.kind, GameApp.player.x, GameApp.player.y)};
		actions[option - 2].show();
	}

	/** One slot per item (OwnedItem), in order; detail 0 shows the items' value text. A stored item runs its own action. */
	public Vector getItemList(Vector entries, int tab, int detail, boolean storage) {
		Vector slots = new Vector();
		for (int i = 0; i < entries.size(); i++) {
			OwnedItem entry = (OwnedItem) entries.elementAt(i);
			slots.addElement(new ItemSlot("", storage ? new CheckTradeAction(entry, ownerId, entry.action, entry.amount) : null, entry, i, detail));
		}
		return slots;
	}

	/**
	 * A player's card (CARD) in the item screen, over the scene: the card (InfoPanel, with its
	 * status text) under the player's name; the own card is the one with the player's id. Its
	 * commands act on the player the card shows (currentPlayer).
	 */
	public static void showCard(OwnerUnit card, Sprite4 status) {
		Vector commands = new Vector();
		if (card.roomId != GameApp.player.roomId) {
			// Another player's card: his marked items, each with its slot's action on him (mode 1, 2).
			for (int i = 0; i < 2; i++) {
				if (card.stats[i] != -1) {
					SpriteAnimation item = (SpriteAnimation) Drawer.findItem(card.stats[i]);
					commands.addElement(new MenuItem3(Strings2.itemOptions[i] + ": " + Drawer.getName(item), i == 0 ? (Action2) new OrderActionOne(item) : new OrderActionTwo(item)));
				}
			}
			// Then the relation with him, started or stopped: the open page stays.
			commands.addElement(new MenuItem3(Strings2.relationLabels[0], new AddFriendAction(card)));
			commands.addElement(new MenuItem3(Strings2.relationLabels[1], new RemoveFriendAction(card)));
			// And, where the player carries items and his first slot holds one, the two-value forms with
			// him: trade and transfer.
			if (GameApp.player.target.size() > 0 && card.stats[0] != -1) {
				Player[] trade = {carriedRow(), itemRow(card.stats)};
				Player[] transfer = {carriedRow(), itemRow(card.stats)};
				commands.addElement(new MenuItem3(Strings2.formLabels[0], new OpenFormAction2(trade, Strings2.formLabels[0], new TradeAction2(trade))));
				commands.addElement(new MenuItem3(Strings2.formLabels[1], new OpenFormAction2(transfer, Strings2.formLabels[1], new TransferAction(transfer))));
			}
		} else {
			// The own card: each open offer, to withdraw.
			for (int i = 0; i < offers.size(); i++) {
				EntityRecord offer = (EntityRecord) offers.elementAt(i);
				commands.addElement(new MenuItem3(Strings2.withdrawLabel + offer.label, new RemoveSlotAction(offer)));
			}
		}
		Vector entries = new Vector();
		entries.addElement(new InfoPanel(null, card, null, status));
		Screen3.getInstance().setTabs(new String[] {card.name}, new Vector[] {commands}, null);
		Screen3.getInstance().setTab(entries, 0);
		Screen3.getInstance().activate();
	}

	/** A row of the two-value forms: the player's carried items. */
	private static Player carriedRow() {
		Vector carried = GameApp.player.target;
		int[] ids = new int[carried.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((OwnedItem) carried.elementAt(i)).itemId;
		}
		return itemRow(ids);
	}

	/** A row of the two-value forms: the items of these ids (-1 none), by name. */
	private static Player itemRow(int[] ids) {
		Vector names = new Vector();
		int[] values = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != -1) {
				values[names.size()] = ids[i];
				names.addElement(Drawer.getName(Drawer.findItem(ids[i])));
			}
		}
		String[] choices = new String[names.size()];
		names.copyInto(choices);
		return new Player(choices, values);
	}

	/** Adds an action to the player's action menu. */
	public void addItem(String name, int id) {
		Sprite4 gauge = new Sprite4(name, id);
		gauge.kind = 1;
		gauges.addElement(gauge);
	}

	/** Forgets the selection and the player's lists. */
	public void reset() {
		selectedUnit = null;
		currentPlayer = null;
		gauges.removeAllElements();
		unitList = new DrawableSprite[0];
		counterValue = 0;
		mode = 0;
		clearSelected();
	}
}
