package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Copy A's farm: the plots (members), animals (soldiers) and stored items that the server sends,
 * the ids that go with every farm request, the quest timer, and the state of the farm view (mode,
 * screen). The lists are filled in place by the network layer, in server order: a list index is
 * the slot number the server knows. Twin: GameData (copy B).
 */
public class GameState {
	private static GameState instance;

	/** Crop plots (Member). */
	public static final Vector members = new Vector();
	/** Animals (Soldier). */
	public static final Vector soldiers = new Vector();
	/** Stored items (ItemEntry3, ids from 100). */
	public static final Vector items = new Vector();
	/** Placeable items held (ItemEntry3, ids from 100, category 1 or 4): the shop shows them after the stored items. */
	public static final Vector products = new Vector();
	/** Goods held by template (ItemEntry3, ids below 100: count, values[0] the value of one): the shop's sale tab. */
	public static final Vector goods = new Vector();
	/** The entries shown before the shop's items in the item screen. */
	public static final Vector precedingItems = new Vector();
	/** Items already placed on the farm: [0] of category 1, [1] of category 4. */
	public static final Vector[] reservedLists = new Vector[] {new Vector(), new Vector()};
	/** The farm's objects (Signpost): the quest timer (1029) and the counter (846). */
	public static final Vector objects = new Vector();
	/** Rewards lying on the farm (Selection; frame is the reward's id). */
	public static final Vector choiceKey = new Vector();

	/** Item definitions, as the server lists them. */
	public static ItemType[] itemTypes = new ItemType[0];

	public static int playerId;
	public static int currentGroupId;
	public static int session;
	public static int sessionId;
	/** The shop's page shown and its number of pages. */
	public static int page;
	public static int pages;
	/** The shop's tasks: the goods and items they ask for, and the item they give (StageConfig). */
	public static StageConfig[] stages = new StageConfig[0];

	/** The quest running on the farm (0: none) and its seconds left. */
	public static int currentQuest;
	public static int timeLeft;
	/** Where the quest timer's text was last drawn. */
	public static int labelX;
	public static int labelY;

	/** The counter record; its count above 0 lights the toolbar icon. */
	public static ItemEntry3 current = new ItemEntry3();

	public static FrameSheet tabIcons = new FrameSheet(Image.createImage(1, 1), 1, 1);
	public static FrameSheet backdrop;

	/** The farm map's tile cursor: x the column, y the row. */
	public static final Selection cursor = new Selection();
	/** The mode before the last change of mode. */
	public static int lastMode = 1;

	/** 1 is the map; 4 is choosing the unit or plot for the item whose id is modeArg. */
	public byte mode = 1;
	public int modeArg;
	/** The farm screen shown (8 the shop, 10 the wait for a result) and its argument. */
	public int screen;
	public int screenArg;
	/** The screen that the one shown over it returns to, and its argument. */
	public int returnScreen;
	public int returnArg;
	/** The animal that waits for the result of an item used on it. */
	public Soldier activeUnit;

	public static GameState getState() {
		if (instance == null) {
			instance = new GameState();
		}
		return instance;
	}

	/** The item definition with this id, or a blank one (no name, no icon) where there is none. */
	public static ItemType getItemType(int id) {
		for (int i = 0; i < itemTypes.length; i++) {
			if (itemTypes[i].id == id) {
				return itemTypes[i];
			}
		}
		return noType;
	}

	private static final ItemType noType = new ItemType();

	static {
		noType.name = "";
		noType.iconId = -1;
	}

	/**
	 * Takes in the farm snapshot (Requests.FARM): the ids, the plots and animals in place of the
	 * old ones, the item definitions, whose names the stored items take, the animal templates and
	 * the quest. Copy A keeps no visitor id.
	 */
	public static void load(DataInputStream in) throws IOException {
		playerId = in.readInt();
		currentGroupId = in.readInt();
		sessionId = in.readInt();
		session = in.readInt();
		in.readInt();
		Vector list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			Member plot = new Member();
			plot.needsFood = in.readBoolean();
			plot.needsDrink = in.readBoolean();
			plot.needsHeal = in.readBoolean();
			plot.health = in.readInt();
			plot.stage = in.readInt();
			plot.assignedSlot = in.readInt();
			plot.frame = in.readInt();
			plot.x = in.readInt();
			plot.y = in.readInt();
			list.addElement(plot);
		}
		replace(members, list);
		list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			Soldier animal = new Soldier();
			animal.id = in.readInt();
			animal.typeId = in.readInt();
			animal.memberId = in.readInt();
			animal.ready = in.readBoolean();
			animal.needs[0] = in.readBoolean();
			animal.needs[1] = in.readBoolean();
			animal.health = in.readInt();
			animal.trainTime = in.readInt();
			animal.x = in.readInt();
			animal.y = in.readInt();
			list.addElement(animal);
		}
		replace(soldiers, list);
		ItemType[] types = new ItemType[in.readShort()];
		for (int i = 0; i < types.length; i++) {
			types[i] = new ItemType();
			types[i].id = in.readShort();
			types[i].name = in.readUTF();
			types[i].category = in.readByte();
			types[i].group = in.readByte();
			types[i].mode = in.readByte();
			types[i].iconId = in.readShort();
		}
		itemTypes = types;
		for (int i = 0; i < items.size(); i++) {
			ItemEntry3 item = (ItemEntry3) items.elementAt(i);
			item.text = getItemType(item.id).name;
		}
		ObjectInfo[] templates = new ObjectInfo[in.readShort()];
		for (int i = 0; i < templates.length; i++) {
			templates[i] = new ObjectInfo();
			templates[i].id = in.readShort();
			templates[i].growTime = in.readInt();
			templates[i].iconId = in.readShort();
			templates[i].category = in.readByte();
		}
		Drawing.templates = templates;
		currentQuest = in.readInt();
		timeLeft = in.readInt();
		HelpText.count = current.count = in.readInt();
		Quest quest = new Quest();
		quest.itemId = in.readShort();
		Drawing.spots.put(new Integer(currentQuest), quest);
		list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			list.addElement(new Signpost(in.readShort(), in.readInt(), in.readInt()));
		}
		replace(objects, list);
	}

	/** Takes in the shop's catalogue (Requests.SHOP): the shop id, the gold, the page, the prices of the defined items and the stock. */
	public static void loadShop(DataInputStream in) throws IOException {
		session = in.readInt();
		main.GameMidlet.player.value = in.readInt();
		HelpText.text = Strings.LABEL_GOLD + main.GameCore.formatMoney(main.GameMidlet.player.value) + Strings.LABEL_SUFFIX;
		page = in.readByte();
		pages = in.readByte();
		for (int n = in.readShort(); n > 0; n--) {
			ItemType type = getItemType(in.readShort());
			int price = in.readInt();
			int premiumPrice = in.readInt();
			if (type != noType) {
				type.price = price;
				type.premiumPrice = premiumPrice;
			}
		}
		replace(items, readCounts(in));
		for (int n = in.readShort(); n > 0; n--) {
			ObjectInfo template = Drawing.getTemplate(in.readShort());
			String name = in.readUTF();
			String description = in.readUTF();
			short level = in.readShort();
			int low = in.readInt();
			int high = in.readInt();
			byte kind = in.readByte();
			if (template != null) {
				template.displayName = name;
				template.description = description;
				template.level = level;
				template.stats[0] = low;
				template.stats[1] = high;
				template.kind = kind;
			}
		}
		Vector held = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			ItemEntry3 good = new ItemEntry3();
			good.id = in.readShort();
			good.count = in.readInt();
			good.values[0] = in.readInt();
			held.addElement(good);
		}
		replace(goods, held);
		replace(products, readCounts(in));
		for (int i = 0; i < reservedLists.length; i++) {
			Vector placed = new Vector();
			for (int n = in.readShort(); n > 0; n--) {
				ItemEntry3 item = new ItemEntry3();
				item.id = in.readShort();
				placed.addElement(item);
			}
			replace(reservedLists[i], placed);
		}
		StageConfig[] read = new StageConfig[in.readShort()];
		for (int i = 0; i < read.length; i++) {
			StageConfig stage = new StageConfig();
			stage.taskId = in.readShort();
			stage.productId = in.readShort();
			stage.points = in.readShort();
			stage.title = in.readUTF();
			stage.itemIds = new short[in.readByte()];
			stage.amounts = new short[stage.itemIds.length];
			for (int k = 0; k < stage.itemIds.length; k++) {
				stage.itemIds[k] = in.readShort();
				stage.amounts[k] = in.readShort();
			}
			read[i] = stage;
		}
		stages = read;
	}

	/** Items by id and count (short n x (short id, int count)), named by their definitions. */
	private static Vector readCounts(DataInputStream in) throws IOException {
		Vector list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			ItemEntry3 item = new ItemEntry3();
			item.id = in.readShort();
			item.count = in.readInt();
			item.text = getItemType(item.id).name;
			list.addElement(item);
		}
		return list;
	}

	/** Puts the entries in place of the list's old ones at once: no reader finds it empty between. */
	static void replace(Vector list, Vector entries) {
		synchronized (list) {
			list.removeAllElements();
			for (int i = 0; i < entries.size(); i++) {
				list.addElement(entries.elementAt(i));
			}
		}
	}

	/** The entries shown before the placeable items in the shop: the stored items. */
	public static Vector precedingProducts() {
		return items;
	}

	/** Switches the view's mode; the old one is kept in lastMode. */
	public static void changeMode(GameState owner, byte mode, int arg) {
		lastMode = owner.mode;
		owner.mode = mode;
		owner.modeArg = arg;
	}

	/** A tap on a plot: it gets the item waiting for a target, else it takes the cursor. */
	public static void handleAction(GameState owner, Member plot) {
		if (owner.mode == 4) {
			selectTarget(owner, plot);
		} else {
			cursor.x = ((Actor) plot).x / Config.tileSize;
			cursor.y = ((Actor) plot).y / Config.tileSize;
		}
	}

	/** Uses the item waiting for a target on the plot, then goes back to the map. */
	public static void selectTarget(GameState owner, Member plot) {
		if (owner.mode == 4) {
			Network2.getInstance().sendOrder(playerId, members.indexOf(plot), owner.modeArg);
			changeMode(owner, (byte) 1, lastMode);
		}
	}

	/** Sends the use of a stored item on an animal, then waits for the result. */
	public static void applyItem(GameState owner, ItemType item, int itemId, Soldier soldier) {
		Network2.getInstance().send(session, ((Alignment) soldier).id, (short) itemId);
		owner.show(10, -1);
	}

	public static void applyProduct(ItemEntry3 product, int type) {
		product.type = (byte) type;
	}

	/** Drops every reward with this id from the list. */
	public static void setChoice(Vector list, int id) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (((Selection) list.elementAt(i)).frame == id) {
				list.removeElementAt(i);
			}
		}
	}

	/** Shows the farm screen again, as it is now. */
	public static void applyState(GameState owner) {
		owner.setScreen(owner.screen, owner.screenArg);
	}

	/** Shows a farm screen in place of the current one; 8 is the shop. */
	public void setScreen(int screen, int arg) {
		this.screen = screen;
		this.screenArg = arg;
		if (screen == 8) {
			FarmShop.open(arg);
		}
	}

	/** Shows a farm screen over the current one, which it returns to. */
	public void show(int screen, int arg) {
		this.returnScreen = this.screen;
		this.returnArg = this.screenArg;
		setScreen(screen, arg);
	}

	/** Feeds an animal with a stored food. */
	public void useFood(int itemId, int unitId) {
		Network2.getInstance().useItem(currentGroupId, unitId, itemId);
	}

	/** Asks the server to save the farm; the stored items then come back up to date. */
	public void save() {
		Network2.getInstance().save(playerId);
	}

	/** Back to an empty farm on the map. */
	public void reset() {
		members.removeAllElements();
		soldiers.removeAllElements();
		items.removeAllElements();
		products.removeAllElements();
		precedingItems.removeAllElements();
		reservedLists[0].removeAllElements();
		reservedLists[1].removeAllElements();
		choiceKey.removeAllElements();
		currentQuest = 0;
		timeLeft = 0;
		this.mode = 1;
		lastMode = 1;
		this.screen = 0;
		this.activeUnit = null;
	}
}
