package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Copy B's farm: the plots, animals and stored items that the server sends, the ids that go with
 * every farm request, the quest timer, and the state of the farm view (mode, cursor, screen).
 * The lists are filled in place by the network layer, in server order: a list index is the slot
 * number the server knows. Twin: GameState (copy A).
 */
public class GameData {
	private static GameData instance;

	/** Crop plots (PlayerSlot). */
	public static final Vector plots = new Vector();
	/** Animals (Unit). */
	public static final Vector animals = new Vector();
	/** Stored items (EntityRecord, ids from 100). */
	public static final Vector records = new Vector();
	/** Placeable items held (EntityRecord, ids from 100, type 1 or 4): the shop shows them after the stored items. */
	public static final Vector entities = new Vector();
	/** Goods held by template (EntityRecord, ids below 100: count, stats[0] the value of one): the shop's sale tab. */
	public static final Vector goods = new Vector();
	/** The entries shown before the shop's items in the item screen. */
	public static final Vector extraItems = new Vector();
	/** Items already placed on the farm: [0] of type 1, [1] of type 4. */
	public static final Vector[] stockLists = new Vector[] {new Vector(), new Vector()};
	/** The farm's objects (TimedObject): the quest timer (1029) and the counter (846). */
	public static final Vector objects = new Vector();
	/** Rewards lying on the farm (Reward; phase is the reward's id). */
	public static final Vector selection = new Vector();

	/** Item definitions, as the server lists them. */
	public static ItemInfo[] itemInfos = new ItemInfo[0];

	public static int ownerId;
	public static int mapId;
	public static int shopId;
	public static int sessionId;
	public static int playerId;
	/** The shop's page shown and its number of pages. */
	public static int page;
	public static int pages;
	/** The shop's tasks: the goods and items they ask for, and the item they give (StageConfig). */
	public static StageConfig[] stages = new StageConfig[0];

	/** The quest running on the farm (0: none) and its seconds left. */
	public static int activeQuestId;
	public static int questSecondsLeft;
	/** Where the quest timer's text was last drawn. */
	public static int timerX;
	public static int timerY;

	/** The counter record; its count above 0 lights the toolbar icon. */
	public static EntityRecord progress = new EntityRecord();

	public static TileSheet icons = new TileSheet(Image.createImage(1, 1), 1, 1);
	public static TileSheet sprites;
	public static Image icon;

	public static final MapCursor cursor = new MapCursor();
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
	/** The unit that waits for the result of an item used on it. */
	public Unit activeUnit;

	public static GameData getInstance() {
		if (instance == null) {
			instance = new GameData();
		}
		return instance;
	}

	/** The item definition with this id, or a blank one (no name, no icon) where there is none. */
	public static ItemInfo findItem(int id) {
		for (int i = 0; i < itemInfos.length; i++) {
			if (itemInfos[i].id == id) {
				return itemInfos[i];
			}
		}
		return noInfo;
	}

	private static final ItemInfo noInfo = new ItemInfo();

	static {
		noInfo.name = "";
		noInfo.icon = -1;
	}

	/**
	 * Takes in the farm snapshot (Requests.FARM): the ids, the plots and animals in place of the
	 * old ones, the item definitions, whose names the stored items take, the animal templates and
	 * the quest.
	 */
	public static void load(DataInputStream in) throws IOException {
		ownerId = in.readInt();
		mapId = in.readInt();
		sessionId = in.readInt();
		shopId = in.readInt();
		playerId = in.readInt();
		Vector list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			PlayerSlot plot = new PlayerSlot();
			plot.needsTreatment = in.readBoolean();
			plot.needsClearing = in.readBoolean();
			plot.needsCare = in.readBoolean();
			plot.health = in.readInt();
			plot.stage = in.readInt();
			plot.appliedItem = in.readInt();
			plot.frame = in.readInt();
			plot.x = in.readInt();
			plot.y = in.readInt();
			list.addElement(plot);
		}
		replace(plots, list);
		list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			Unit animal = new Unit();
			animal.id = in.readInt();
			animal.type = in.readInt();
			animal.slot = in.readInt();
			animal.hungry = in.readBoolean();
			animal.needs[0] = in.readBoolean();
			animal.needs[1] = in.readBoolean();
			animal.health = in.readInt();
			animal.age = in.readInt();
			animal.x = in.readInt();
			animal.y = in.readInt();
			list.addElement(animal);
		}
		replace(animals, list);
		ItemInfo[] infos = new ItemInfo[in.readShort()];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = new ItemInfo();
			infos[i].id = in.readShort();
			infos[i].name = in.readUTF();
			infos[i].type = in.readByte();
			infos[i].category = in.readByte();
			infos[i].mode = in.readByte();
			infos[i].icon = in.readShort();
		}
		itemInfos = infos;
		for (int i = 0; i < records.size(); i++) {
			EntityRecord record = (EntityRecord) records.elementAt(i);
			record.label = findItem(record.id).name;
		}
		ObjectInfo[] templates = new ObjectInfo[in.readShort()];
		for (int i = 0; i < templates.length; i++) {
			templates[i] = new ObjectInfo();
			templates[i].id = in.readShort();
			templates[i].growTime = in.readInt();
			templates[i].iconId = in.readShort();
			templates[i].category = in.readByte();
		}
		Monsters.templates = templates;
		activeQuestId = in.readInt();
		questSecondsLeft = in.readInt();
		GameLogic.counterValue = progress.count = in.readInt();
		Quest quest = new Quest();
		quest.itemId = in.readShort();
		Monsters.quests.put(new Integer(activeQuestId), quest);
		list = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			list.addElement(new TimedObject(in.readShort(), in.readInt(), in.readInt()));
		}
		replace(objects, list);
	}

	/** Takes in the shop's catalogue (Requests.SHOP): the shop id, the gold, the page, the prices of the defined items and the stock. */
	public static void loadShop(DataInputStream in) throws IOException {
		shopId = in.readInt();
		main.GameApp.player.value = in.readInt();
		GameLogic.statusText = Strings2.LABEL_GOLD + main.StatusReporterAlt.formatMoney(main.GameApp.player.value) + Strings2.LABEL_SUFFIX;
		page = in.readByte();
		pages = in.readByte();
		for (int n = in.readShort(); n > 0; n--) {
			ItemInfo info = findItem(in.readShort());
			int price = in.readInt();
			int accountPrice = in.readInt();
			if (info != noInfo) {
				info.price = price;
				info.accountPrice = accountPrice;
			}
		}
		replace(records, readCounts(in));
		for (int n = in.readShort(); n > 0; n--) {
			ObjectInfo template = Monsters.getInfo(in.readShort());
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
			EntityRecord good = new EntityRecord();
			good.id = in.readShort();
			good.count = in.readInt();
			good.stats[0] = in.readInt();
			held.addElement(good);
		}
		replace(goods, held);
		replace(entities, readCounts(in));
		for (int i = 0; i < stockLists.length; i++) {
			Vector placed = new Vector();
			for (int n = in.readShort(); n > 0; n--) {
				EntityRecord record = new EntityRecord();
				record.id = in.readShort();
				placed.addElement(record);
			}
			replace(stockLists[i], placed);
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
			EntityRecord record = new EntityRecord();
			record.id = in.readShort();
			record.count = in.readInt();
			record.label = findItem(record.id).name;
			list.addElement(record);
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

	/** The stored item with this id (from 100), or null where none is held. */
	public static EntityRecord findRecord(int id) {
		return EntityRecord.findById(records, id);
	}

	/** The goods with this id (below 100), or null where none are held. */
	public static EntityRecord getRecord(int id) {
		return EntityRecord.findById(goods, id);
	}

	/** The stored items, which the sowing list offers. */
	public static Vector getItems() {
		return records;
	}

	/** The entries shown before the placeable items in the shop: the stored items. */
	public static Vector getVisibleItems() {
		return records;
	}

	/** Switches the view's mode; the old one is kept in lastMode. */
	public static void changeMode(GameData owner, byte mode, int arg) {
		lastMode = owner.mode;
		owner.mode = mode;
		owner.modeArg = arg;
	}

	/** A tap on a plot: it gets the item waiting for a target, else it takes the cursor. */
	public static void select(GameData owner, PlayerSlot plot) {
		if (owner.mode == 4) {
			selectTarget(owner, plot);
		} else {
			cursor.col = plot.x / World.tileSize;
			cursor.row = plot.y / World.tileSize;
		}
	}

	/** Uses the item waiting for a target on the plot, then goes back to the map. */
	public static void selectTarget(GameData owner, PlayerSlot plot) {
		if (owner.mode == 4) {
			ServerClient.getInstance().useItem(ownerId, plots.indexOf(plot), owner.modeArg);
			changeMode(owner, (byte) 1, lastMode);
		}
	}

	/** Sends the use of a stored item on a unit, then waits for the result. */
	public static void useItem(GameData owner, ItemInfo item, int itemId, Unit unit) {
		ServerClient.getInstance().sendItemUse(shopId, unit.id, (short) itemId);
		owner.pushScreen(10, -1);
	}

	public static void setEntityType(EntityRecord record, int type) {
		record.type = (byte) type;
	}

	/** Drops every reward with this id from the list. */
	public static void removeById(Vector list, int id) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (((Reward) list.elementAt(i)).phase == id) {
				list.removeElementAt(i);
			}
		}
	}

	/** Shows the farm screen again, as it is now. */
	public static void show(GameData owner) {
		owner.goTo(owner.screen, owner.screenArg);
	}

	/** Shows a farm screen in place of the current one; 8 is the shop. */
	public void goTo(int screen, int arg) {
		this.screen = screen;
		this.screenArg = arg;
		if (screen == 8) {
			FarmShop2.open(arg);
		}
	}

	/** Shows a farm screen over the current one, which it returns to. */
	public void pushScreen(int screen, int arg) {
		this.returnScreen = this.screen;
		this.returnArg = this.screenArg;
		goTo(screen, arg);
	}

	/** Feeds a unit with a stored food. */
	public void useFood(int itemId, int unitId) {
		ServerClient.getInstance().feed(mapId, unitId, itemId);
	}

	/** Asks the server to save the farm; the stored items then come back up to date. */
	public void save() {
		ServerClient.getInstance().save(ownerId);
	}

	/** Back to an empty farm on the map. */
	public void reset() {
		plots.removeAllElements();
		animals.removeAllElements();
		records.removeAllElements();
		entities.removeAllElements();
		extraItems.removeAllElements();
		stockLists[0].removeAllElements();
		stockLists[1].removeAllElements();
		selection.removeAllElements();
		activeQuestId = 0;
		questSecondsLeft = 0;
		this.mode = 1;
		lastMode = 1;
		this.screen = 0;
		this.activeUnit = null;
	}
}
