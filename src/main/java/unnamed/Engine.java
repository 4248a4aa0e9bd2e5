package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameApp;
import main.StatusReporterAlt;

/**
 * Copy B's main protocol class (twin of Network): connects and logs in, and sends the map, item,
 * shop and trade requests of Requests. It is SocketClient's listener, so the server's frames
 * reach onData: the key goes out as the login; the login's result (a refusal logs out), the start
 * state, texts, the watched state, the choice form, the farm snapshot, the world map, the gauges,
 * the offers and the players' cards, and a text
 * message or link to confirm come in. A failed connect or a lost connection shows the connection message.
 */
public final class Engine implements StreamListener {
	private static Engine instance;
	private String login;
	private String password;
	private String version;

	public static Engine getInstance() {
		if (instance == null) {
			instance = new Engine();
		}
		return instance;
	}

	/** Opens the connection; the login goes out when the server's answer to -27 brings the key. */
	public final void start(String login, String password, String version) {
		this.login = login;
		this.password = password;
		this.version = version;
		SocketClient.getInstance().setListener(this);
		SocketClient.getInstance().connect(Requests.serverUrl(GameApp.midlet));
	}

	public final void returnToMenu() {
		SocketClient.getInstance().disconnect();
	}

	public final void onStart() {
		StatusReporterAlt.showMessage(Texts.errorOffline + Texts.errorRetry);
	}

	public final void onStop() {
		StatusReporterAlt.showMessage(Texts.errorOffline + Texts.errorRetry);
	}

	public final void onData(DataStream stream) {
		if (stream.type == Requests.HANDSHAKE) {
			DataStream request = new DataStream(Requests.LOGIN);
			DataOutputStream out = request.getOutput();
			try {
				out.writeUTF(this.login);
				out.writeUTF(this.password);
				out.writeUTF(this.version);
			} catch (IOException e) {
			}
			SocketClient.getInstance().send(request);
		} else {
			try {
				readAnswer(stream.type, stream.getInput());
			} catch (IOException e) {
			}
		}
	}

	/** Takes in one of the server's answers (Requests, after the requests). */
	private static void readAnswer(byte type, DataInputStream in) throws IOException {
		switch (type) {
		case Requests.LOGIN_RESULT:
			if (in.readByte() == 1) {
				GameApp.player.id = in.readInt();
				GameApp.player.name = in.readUTF();
				// The player id too, by which the own card is known (InfoPanel).
				GameApp.player.roomId = GameApp.player.id;
				StatusReporterAlt.enterGame();
			} else {
				// Refused: logged out, at the start menu, with the reason.
				String reason = in.readUTF();
				new ResetGameAction3().show();
				StatusReporterAlt.showMessage(reason);
			}
			break;
		case Requests.START:
			in.readInt(); // the area: no field of the client keeps the player's area
			GameApp.player.value = in.readInt();
			GameData.records.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				EntityRecord record = new EntityRecord();
				record.id = in.readShort();
				record.count = in.readInt();
				GameData.records.addElement(record);
			}
			for (int i = 0; i < EmptyTask.table.length; i++) {
				EmptyTask.table[i] = in.readInt();
			}
			if (in.readBoolean()) {
				// A new player makes the avatar first, over what the login left on the screen.
				StatusReporterAlt.refresh();
				PlayScreen2.getInstance().activate();
			}
			break;
		case Requests.TEXT:
			StatusReporterAlt.showMessage(in.readUTF());
			break;
		case Requests.STATE_RESULT:
			GameLogic.finished.code = in.readInt();
			break;
		case Requests.FORM:
			ChoiceMenu2.getInstance().load(in);
			ChoiceMenu2.getInstance().setActive(in.readBoolean());
			break;
		case Requests.FARM:
			GameData.load(in);
			if (StatusReporterAlt.activeScreen == GameState3.getInstance() || StatusReporterAlt.activeScreen == FarmScreen2.getInstance()) {
				FarmScreen2.getInstance().enter();
			}
			break;
		case Requests.QUANTITY: {
			int item = in.readInt();
			byte category = in.readByte();
			StatusReporterAlt.textInput.prompt(in.readUTF(), new PurchaseAction(item, category), 1);
			break;
		}
		case Requests.OFFER: {
			int item = in.readInt();
			byte tier = in.readByte();
			String[] labels = new String[in.readShort()];
			short[] icons = new short[labels.length];
			for (int i = 0; i < labels.length; i++) {
				labels[i] = in.readUTF();
				icons[i] = in.readShort();
			}
			OptionDialog.show(item, tier, labels, icons);
			break;
		}
		case Requests.ITEM_LIST:
			GameLogic.openCommands(in);
			break;
		case Requests.HOME:
			HomeBoard.load(in);
			break;
		case Requests.OPTIONS:
			GameLogic.openOptions(in);
			break;
		case Requests.SHOP:
			GameData.loadShop(in);
			if (GameData.getInstance().screen == 8 && StatusReporterAlt.activeScreen == Screen3.getInstance()) {
				FarmShop2.open(-1);
			}
			break;
		case Requests.WORLD:
			openMap(in);
			break;
		case Requests.AREA:
			openArea(in);
			break;
		case Requests.FISH:
			AreaScene2.getInstance().fish(in.readInt(), in.readInt(), in.readByte());
			break;
		case Requests.WEARABLES:
			for (int n = in.readShort(); n > 0; n--) {
				SpriteAnimation item = define(in.readShort());
				item.offsetX = in.readByte();
				item.layerIndex = in.readByte();
			}
			break;
		case Requests.ITEMS:
			for (int n = in.readShort(); n > 0; n--) {
				SpriteAnimation item = define(in.readShort());
				item.offsetX = in.readByte();
				item.offsetY = in.readByte();
				item.label = in.readUTF();
				item.frameId = in.readShort();
			}
			GameApp.player.roomId = in.readInt();
			readItems(in, GameApp.player.target);
			readItems(in, GameApp.currentMap);
			break;
		case Requests.GAUGES:
			GameLogic.gauges.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				Sprite4 gauge = new Sprite4();
				gauge.kind = in.readByte();
				gauge.id = in.readInt();
				gauge.name = in.readUTF();
				gauge.label = in.readShort();
				GameLogic.gauges.addElement(gauge);
			}
			break;
		case Requests.CARD:
			OwnerUnit card = new OwnerUnit();
			card.id = in.readInt();
			card.roomId = in.readInt();
			card.name = in.readUTF();
			card.baseFlat = in.readInt();
			card.basePercent = in.readInt();
			card.flatBonus = in.readInt();
			card.percentBonus = in.readInt();
			card.stats[0] = in.readInt();
			card.stats[1] = in.readInt();
			String text = in.readUTF();
			GameLogic.showCard(card, new Sprite4(text, -StatusReporterAlt.font.stringWidth(text)));
			break;
		case Requests.OFFERS:
			GameLogic.offers.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				EntityRecord offer = new EntityRecord();
				offer.id = in.readShort();
				offer.label = in.readUTF();
				GameLogic.offers.addElement(offer);
			}
			break;
		case Requests.ROOMS:
			openRooms(in);
			break;
		case Requests.TABLES:
			openTables(in);
			break;
		case Requests.LOBBY_SHOP:
			Inventory.load(in);
			break;
		case Requests.GOLD:
			synchronized (StatusReporterAlt.flags) {
				GameApp.player.value = in.readInt();
				if (StatusReporterAlt.activeScreen == Screen3.getInstance()) {
					Screen3.getInstance().refresh();
				}
			}
			break;
		case Requests.SMS:
			StatusReporterAlt.showDialog(in.readUTF(), new SendMessageAction2(in.readUTF(), in.readUTF()));
			break;
		case Requests.LINK:
			StatusReporterAlt.showDialog(in.readUTF(), new OpenUrlAction(in.readUTF()));
			break;
		}
	}

	/**
	 * Opens the world map of the WORLD answer: its left soft key and a tap on the selected spot
	 * travel there; in key mode the keypad walks between the spots.
	 */
	private static void openMap(DataInputStream in) throws IOException {
		byte width = in.readByte();
		int size = in.readInt();
		byte[] tiles = new byte[in.readShort()];
		in.readFully(tiles);
		Vector spots = new Vector();
		for (int i = 0, n = in.readByte(); i < n; i++) {
			LevelSpot2 spot = new LevelSpot2();
			spot.x = in.readInt();
			spot.y = in.readInt();
			spot.icon = in.readInt();
			spot.label = Strings2.phaseNames[i];
			spots.addElement(spot);
		}
		GameState3 map = GameState3.getInstance();
		// The tiles' art is missing: a sheet of one blank tile.
		map.loadLevel(new TileSheet(Image.createImage(size, size), size, size), tiles, spots, width, size,
				new MenuItem3(Strings2.travelLabel, new StatusAction()));
		map.phase = in.readByte();
		if (StatusReporterAlt.mode == 0) {
			map.autoWalker = new RotateAction();
		}
		map.activate();
	}

	/** A new item definition with this id in Drawer.values, in place of any before it. */
	private static SpriteAnimation define(short id) {
		SpriteAnimation item = new SpriteAnimation();
		item.kind = id;
		item.label = "";
		item.spriteIds = new short[15];
		item.offsetsX = new byte[15];
		item.offsetsY = new byte[15];
		if (id >= Drawer.values.length) {
			DrawableSprite[] grown = new DrawableSprite[id + 1];
			System.arraycopy(Drawer.values, 0, grown, 0, Drawer.values.length);
			Drawer.values = grown;
		}
		Drawer.values[id] = item;
		return item;
	}

	/** Puts the items of the answer in place of the list's old ones, at once. */
	private static void readItems(DataInputStream in, Vector list) throws IOException {
		Vector items = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			OwnedItem item = new OwnedItem(in.readShort());
			item.usedPercent = in.readInt();
			item.note = in.readUTF();
			item.action = in.readByte();
			item.amount = in.readInt();
			items.addElement(item);
		}
		GameData.replace(list, items);
	}

	/** Shows the area of the AREA answer with the player and the others in it. */
	private static void openArea(DataInputStream in) throws IOException {
		AreaScene2 scene = AreaScene2.getInstance();
		scene.area = in.readByte();
		World.mapId = in.readInt();
		World.levelId = in.readInt();
		World.columns = in.readShort();
		World.rows = in.readShort();
		byte[] tiles = new byte[World.columns * World.rows];
		in.readFully(tiles);
		World.tiles = tiles;
		GameApp.player.moveTo(in.readInt(), in.readInt());
		Vector players = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			OwnerUnit player = new OwnerUnit();
			player.id = in.readInt();
			player.roomId = in.readInt();
			player.name = in.readUTF();
			player.moveTo(in.readInt(), in.readInt());
			player.variant = in.readByte();
			player.state = in.readShort();
			for (int k = in.readByte(); k > 0; k--) {
				player.addEntry(new OwnedItem(in.readShort()));
			}
			player.refresh();
			players.addElement(player);
		}
		Vector objects = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			MapObject2 object = new MapObject2();
			object.objectId = in.readInt();
			object.spriteId = in.readShort();
			object.x = in.readInt();
			object.y = in.readInt();
			object.state = in.readShort();
			objects.addElement(object);
		}
		scene.weatherType = in.readByte();
		// Each pet's animation is defined here, with its speed, as WEARABLES defines a wearable.
		Vector pets = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			int id = in.readInt();
			SpriteAnimation animation = define(in.readShort());
			animation.animState = in.readByte();
			for (int i = 0; i <= players.size(); i++) {
				OwnerUnit owner = i < players.size() ? (OwnerUnit) players.elementAt(i) : GameApp.player;
				if (owner.id == id) {
					owner.animationId = animation.kind;
					pets.addElement(new Chaser(owner));
				}
			}
		}
		scene.pets = pets;
		scene.players = players;
		scene.objects = objects;
		World.selected = null;
		GameLogic.selectedUnit = null;
		GameLogic.targetSet = false;
		scene.enter();
	}

	/** ROOMS: the room list, over the screen shown, which its entries go back to. */
	private static void openRooms(DataInputStream in) throws IOException {
		byte title = in.readByte();
		Vector items = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			items.addElement(new ListItem(in.readByte(), in.readByte()));
		}
		synchronized (StatusReporterAlt.flags) {
			WaitingRoomScreen screen = WaitingRoomScreen.getInstance();
			WaitingRoomScreen.setRoomTitle(title, null);
			screen.setItems(items);
			StatusReporterAlt.closeMenu();
			ScreenStack.getInstance().push(StatusReporterAlt.activeScreen);
			screen.activate();
		}
	}

	/** TABLES: the tables of a room, over the screen shown, which its entries go back to. */
	private static void openTables(DataInputStream in) throws IOException {
		byte room = in.readByte();
		byte mode = in.readByte();
		Vector seats = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			Seat seat = new Seat();
			seat.seatId = in.readByte();
			seat.kind = in.readByte();
			seat.level = in.readByte();
			seat.label = in.readUTF();
			seat.ready = in.readBoolean();
			seat.locked = in.readBoolean();
			seat.rank = in.readInt();
			seats.addElement(seat);
		}
		synchronized (StatusReporterAlt.flags) {
			RoomSelectScreen screen = RoomSelectScreen.getInstance();
			screen.roomNumber = room;
			RoomSelectScreen.mode = mode;
			screen.setSeats(seats);
			screen.layoutSeats();
			StatusReporterAlt.closeMenu();
			ScreenStack.getInstance().push(StatusReporterAlt.activeScreen);
			screen.activate();
		}
	}

	/** AVATAR: the variant and worn items the player chose, and the first-play flag. */
	public final void sendAvatar(OwnerUnit player, boolean firstPlay) {
		DataStream packet = new DataStream(Requests.AVATAR);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeByte(player.variant);
			out.writeByte(player.wornItems.size());
			for (int i = 0; i < player.wornItems.size(); i++) {
				out.writeShort(((OwnedItem) player.wornItems.elementAt(i)).itemId);
			}
			out.writeBoolean(firstPlay);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	/** A request of the given type with the text as its payload, or none for a null text. */
	public final void send(byte type, String text) {
		DataStream packet = new DataStream(type);
		if (text != null) {
			try {
				packet.getOutput().writeUTF(text);
			} catch (IOException e) {
			}
		}
		SocketClient.getInstance().send(packet);
	}

	/** Sends a request whose arguments are all ints, in order. */
	static void sendInts(byte type, int[] values) {
		DataStream packet = new DataStream(type);
		try {
			for (int i = 0; i < values.length; i++) {
				packet.getOutput().writeInt(values[i]);
			}
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void transfer(int fromId, int toId) {
		sendInts(Requests.TRANSFER, new int[] {fromId, toId});
	}

	public final void trade(int first, int second) {
		sendInts(Requests.TRADE, new int[] {first, second});
	}

	public final void sendServerCommand(int slotId, byte mode, boolean selection, byte choice) {
		DataStream packet = new DataStream(Requests.CHOICE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(slotId);
			out.writeByte(mode);
			out.writeBoolean(selection);
			out.writeByte(choice);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void applyEffect(int flag, int value, int itemId) {
		sendInts(Requests.APPLY, new int[] {flag, value, itemId});
	}

	public final void applyEffect(int itemId, byte action) {
		DataStream packet = new DataStream(Requests.ITEM_ACTION);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(itemId);
			out.writeByte(action);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendResponse(int itemId, byte quantity, int option) {
		DataStream packet = new DataStream(Requests.PURCHASE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(itemId);
			out.writeByte(quantity);
			out.writeInt(option);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void setMusic(int value) {
		sendInts(Requests.MUSIC, new int[] {value});
	}

	public final void setEffects(int value) {
		sendInts(Requests.EFFECTS, new int[] {value});
	}

	public final void setMode(int mode) {
		sendInts(Requests.MODE, new int[] {mode});
	}

	/** COMMAND, with the world map's selected spot. */
	public final void sendCommand(int command) {
		sendInts(Requests.COMMAND, new int[] {command, GameState3.getInstance().phase});
	}

	public final void sendEvent(int event) {
		sendInts(Requests.EVENT, new int[] {event});
	}

	public final void enterRoom(int playerId) {
		sendInts(Requests.ENTER, new int[] {playerId});
	}

	public final void applyItem(int itemId, int targetId) {
		sendInts(Requests.USE_ON, new int[] {itemId, targetId});
	}

	public final void requestResource(int index) {
		sendInts(Requests.RESOURCE, new int[] {index});
	}

	public final void setPosition(int statId, int playerId) {
		sendInts(Requests.TARGET, new int[] {statId, playerId});
	}

	public final void useItem(int itemId, int mode) {
		sendInts(Requests.USE, new int[] {itemId, mode});
	}

	/** Kinds 7 to 13 with the selected player's id, or 19 with a pose. */
	public final void sendUnitCommand(int kind, int value) {
		sendInts(Requests.UNIT_COMMAND, new int[] {kind, value});
	}
}
