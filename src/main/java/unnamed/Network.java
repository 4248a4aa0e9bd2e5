package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's main protocol class (twin of Engine): connects and logs in, and sends the map, item,
 * shop and trade requests of Requests. It is SocketManager's listener, so the server's frames
 * reach onData: the key goes out as the login; the login's result (a refusal logs out), the start
 * state, texts, the watched state, the choice form, the farm snapshot, the world map, the gauges,
 * the offers and the players' cards, and a text
 * message or link to confirm come in. A failed connect or a lost connection shows the connection message.
 */
public final class Network implements ConnectionListener {
	private static Network instance;
	private String login;
	private String password;
	private String version;

	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	/** Opens the connection; the login goes out when the server's answer to -27 brings the key. */
	public final void connect(String login, String password, String version) {
		this.login = login;
		this.password = password;
		this.version = version;
		SocketManager.getInstance().setListener(this);
		SocketManager.getInstance().connect(Requests.serverUrl(GameMidlet.instance));
	}

	public final void disconnect() {
		SocketManager.getInstance().disconnect();
	}

	public final void onDisconnect() {
		GameCore.showMessage(Texts.errorOffline + Texts.errorRetry);
	}

	public final void onConnectionLost() {
		GameCore.showMessage(Texts.errorOffline + Texts.errorRetry);
	}

	public final void onData(Packet packet) {
		if (packet.type == Requests.HANDSHAKE) {
			Packet request = new Packet(Requests.LOGIN);
			DataOutputStream out = request.getOutput();
			try {
				out.writeUTF(this.login);
				out.writeUTF(this.password);
				out.writeUTF(this.version);
			} catch (IOException e) {
			}
			SocketManager.getInstance().send(request);
		} else {
			try {
				readAnswer(packet.type, packet.getInput());
			} catch (IOException e) {
			}
		}
	}

	/** Takes in one of the server's answers (Requests, after the requests). */
	private static void readAnswer(byte type, DataInputStream in) throws IOException {
		switch (type) {
		case Requests.LOGIN_RESULT:
			if (in.readByte() == 1) {
				GameMidlet.player.id = in.readInt();
				GameMidlet.player.name = in.readUTF();
				// The player id too, by which the own card is known (ItemInfoPanel).
				GameMidlet.player.playerId = GameMidlet.player.id;
				GameCore.enterGame();
			} else {
				// Refused: logged out, at the start menu, with the reason.
				String reason = in.readUTF();
				new ResetAction().execute();
				GameCore.showMessage(reason);
			}
			break;
		case Requests.START:
			in.readInt(); // the area: no field of the client keeps the player's area
			GameMidlet.player.value = in.readInt();
			GameState.items.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				ItemEntry3 item = new ItemEntry3();
				item.id = in.readShort();
				item.count = in.readInt();
				GameState.items.addElement(item);
			}
			for (int i = 0; i < ScratchTask.buffer.length; i++) {
				ScratchTask.buffer[i] = in.readInt();
			}
			if (in.readBoolean()) {
				// A new player makes the avatar first, over what the login left on the screen.
				GameCore.resetState();
				PlayScreen.getInstance().onEnter();
			}
			break;
		case Requests.TEXT:
			GameCore.showMessage(in.readUTF());
			break;
		case Requests.STATE_RESULT:
			Protocol.session.unitId = in.readInt();
			break;
		case Requests.FORM:
			ChoiceMenu.getInstance().load(in);
			ChoiceMenu.getInstance().show(in.readBoolean());
			break;
		case Requests.FARM:
			GameState.load(in);
			if (GameCore.currentScreen == TileMapScreen.getInstance() || GameCore.currentScreen == FarmScreen.getInstance()) {
				FarmScreen.getInstance().enter();
			}
			break;
		case Requests.QUANTITY: {
			int item = in.readInt();
			byte category = in.readByte();
			GameCore.inputDialog.show(in.readUTF(), new BuyAction(item, category), 1);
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
			GameState2.showMenu(item, tier, labels, icons);
			break;
		}
		case Requests.ITEM_LIST:
			HelpText.openCommands(in);
			break;
		case Requests.HOME:
			ScreenManager.load(in);
			break;
		case Requests.OPTIONS:
			HelpText.openOptions(in);
			break;
		case Requests.SHOP:
			GameState.loadShop(in);
			if (GameState.getState().screen == 8 && GameCore.currentScreen == MessageBox.getInstance()) {
				FarmShop.open(-1);
			}
			break;
		case Requests.WORLD:
			openMap(in);
			break;
		case Requests.AREA:
			openArea(in);
			break;
		case Requests.FISH:
			AreaScene.getInstance().fish(in.readInt(), in.readInt(), in.readByte());
			break;
		case Requests.WEARABLES:
			for (int n = in.readShort(); n > 0; n--) {
				ItemDrawer item = define(in.readShort());
				item.offsetX = in.readByte();
				item.dirY = in.readByte();
			}
			break;
		case Requests.ITEMS:
			for (int n = in.readShort(); n > 0; n--) {
				ItemDrawer item = define(in.readShort());
				item.offsetX = in.readByte();
				item.offsetY = in.readByte();
				item.label = in.readUTF();
				item.sheetIndex = in.readShort();
			}
			GameMidlet.player.playerId = in.readInt();
			readItems(in, GameMidlet.player.inventory);
			readItems(in, GameMidlet.storage);
			break;
		case Requests.GAUGES:
			HelpText.items.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				Sprite gauge = new Sprite();
				gauge.type = in.readByte();
				gauge.id = in.readInt();
				gauge.name = in.readUTF();
				gauge.icon = in.readShort();
				HelpText.items.addElement(gauge);
			}
			break;
		case Requests.CARD:
			UnitCard card = new UnitCard();
			card.id = in.readInt();
			card.playerId = in.readInt();
			card.name = in.readUTF();
			card.flatAttack = in.readInt();
			card.percentAttack = in.readInt();
			card.flatDefense = in.readInt();
			card.percentDefense = in.readInt();
			card.slots[0] = in.readInt();
			card.slots[1] = in.readInt();
			String text = in.readUTF();
			HelpText.showCard(card, new Sprite(text, -GameCore.textRenderer.getWidth(text)));
			break;
		case Requests.OFFERS:
			HelpText.offers.removeAllElements();
			for (int n = in.readShort(); n > 0; n--) {
				ItemEntry3 offer = new ItemEntry3();
				offer.id = in.readShort();
				offer.text = in.readUTF();
				HelpText.offers.addElement(offer);
			}
			break;
		case Requests.ROOMS:
			openRooms(in);
			break;
		case Requests.TABLES:
			openTables(in);
			break;
		case Requests.LOBBY_SHOP:
			LobbyShop.load(in);
			break;
		case Requests.GOLD:
			synchronized (GameCore.keyStates) {
				GameMidlet.player.value = in.readInt();
				if (GameCore.currentScreen == MessageBox.getInstance()) {
					MessageBox.getInstance().refresh();
				}
			}
			break;
		case Requests.SMS:
			GameCore.showMenu(in.readUTF(), new OpenLinkAction(in.readUTF(), in.readUTF()));
			break;
		case Requests.LINK:
			GameCore.showMenu(in.readUTF(), new OpenUrlAction2(in.readUTF()));
			break;
		}
	}

	/** ROOMS: the room list, over the screen shown, which its entries go back to. */
	private static void openRooms(DataInputStream in) throws IOException {
		byte title = in.readByte();
		Vector items = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			items.addElement(new ListItem(in.readByte(), in.readByte()));
		}
		synchronized (GameCore.keyStates) {
			RoomListScreen screen = RoomListScreen.getInstance();
			RoomListScreen.setRoomTitle(title);
			screen.setItems(items);
			GameCore.closeMenu();
			ScreenHistory.getInstance().push(GameCore.currentScreen);
			screen.onEnter();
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
		synchronized (GameCore.keyStates) {
			TableListScreen screen = TableListScreen.getInstance();
			screen.roomNumber = room;
			TableListScreen.mode = mode;
			screen.setSeats(seats);
			screen.layoutSeats();
			GameCore.closeMenu();
			ScreenHistory.getInstance().push(GameCore.currentScreen);
			screen.onEnter();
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
			LevelSpot spot = new LevelSpot();
			spot.x = in.readInt();
			spot.y = in.readInt();
			spot.icon = in.readInt();
			spot.label = Strings.areaNames[i];
			spots.addElement(spot);
		}
		TileMapScreen map = TileMapScreen.getInstance();
		// The tiles' art is missing: a sheet of one blank tile.
		map.loadLevel(new FrameSheet(Image.createImage(size, size), size, size), tiles, spots, width, size,
				new MenuItem(Strings.travelLabel, new StartGameAction()));
		map.selectedIndex = in.readByte();
		if (GameCore.inputMode == 0) {
			map.autoWalker = new CycleSelectionAction();
		}
		map.onEnter();
	}

	/** Sends a request whose arguments are all ints, in order. */
	static void sendInts(byte type, int[] values) {
		Packet packet = new Packet(type);
		try {
			for (int i = 0; i < values.length; i++) {
				packet.getOutput().writeInt(values[i]);
			}
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/** A new item definition with this id in GraphicsUtil.values, in place of any before it. */
	private static ItemDrawer define(short id) {
		ItemDrawer item = new ItemDrawer();
		item.spriteType = id;
		item.label = "";
		item.itemIds = new short[15];
		item.offsetsX = new byte[15];
		item.offsetsY = new byte[15];
		if (id >= GraphicsUtil.values.length) {
			Item[] grown = new Item[id + 1];
			System.arraycopy(GraphicsUtil.values, 0, grown, 0, GraphicsUtil.values.length);
			GraphicsUtil.values = grown;
		}
		GraphicsUtil.values[id] = item;
		return item;
	}

	/** Puts the items of the answer in place of the list's old ones, at once. */
	private static void readItems(DataInputStream in, Vector list) throws IOException {
		Vector items = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			ItemEntry2 item = new ItemEntry2(in.readShort());
			item.durability = in.readInt();
			item.note = in.readUTF();
			item.action = in.readByte();
			item.amount = in.readInt();
			items.addElement(item);
		}
		GameState.replace(list, items);
	}

	/** Shows the area of the AREA answer with the player and the others in it. */
	private static void openArea(DataInputStream in) throws IOException {
		AreaScene scene = AreaScene.getInstance();
		scene.area = in.readByte();
		Config.kind = in.readInt();
		Config.levelId = in.readInt();
		Config.mapWidth = in.readShort();
		Config.mapHeight = in.readShort();
		byte[] tiles = new byte[Config.mapWidth * Config.mapHeight];
		in.readFully(tiles);
		Config.tiles = tiles;
		GameMidlet.player.moveTo(in.readInt(), in.readInt());
		Vector players = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			UnitCard player = new UnitCard();
			player.id = in.readInt();
			player.playerId = in.readInt();
			player.name = in.readUTF();
			player.moveTo(in.readInt(), in.readInt());
			player.variant = in.readByte();
			player.state = in.readShort();
			for (int k = in.readByte(); k > 0; k--) {
				player.addEntry(new ItemEntry2(in.readShort()));
			}
			player.refresh();
			players.addElement(player);
		}
		Vector objects = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			MapObject object = new MapObject();
			object.tileId = in.readInt();
			object.frame = in.readShort();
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
			ItemDrawer animation = define(in.readShort());
			animation.dirX = in.readByte();
			for (int i = 0; i <= players.size(); i++) {
				UnitCard owner = i < players.size() ? (UnitCard) players.elementAt(i) : GameMidlet.player;
				if (owner.id == id) {
					owner.drawerId = animation.spriteType;
					pets.addElement(new Sprite2(owner));
				}
			}
		}
		scene.pets = pets;
		scene.players = players;
		scene.objects = objects;
		Config.selected = null;
		HelpText.selectedUnit = null;
		HelpText.targetSet = false;
		scene.enter();
	}

	/** AVATAR: the variant and worn items the player chose, and the first-play flag. */
	public final void sendAvatar(UnitCard player, boolean firstPlay) {
		Packet packet = new Packet(Requests.AVATAR);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeByte(player.variant);
			out.writeByte(player.entries.size());
			for (int i = 0; i < player.entries.size(); i++) {
				out.writeShort(((ItemEntry2) player.entries.elementAt(i)).itemId);
			}
			out.writeBoolean(firstPlay);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/** A request of the given type with the text as its payload, or none for a null text. */
	public final void send(byte type, String text) {
		Packet packet = new Packet(type);
		if (text != null) {
			try {
				packet.getOutput().writeUTF(text);
			} catch (IOException e) {
			}
		}
		SocketManager.getInstance().send(packet);
	}

	public final void transfer(int fromId, int toId) {
		sendInts(Requests.TRANSFER, new int[] {fromId, toId});
	}

	public final void submit(int first, int second) {
		sendInts(Requests.TRADE, new int[] {first, second});
	}

	public final void sendChoice(int slotId, byte mode, boolean selection, byte choice) {
		Packet packet = new Packet(Requests.CHOICE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(slotId);
			out.writeByte(mode);
			out.writeBoolean(selection);
			out.writeByte(choice);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void sendApply(int flag, int value, int itemId) {
		sendInts(Requests.APPLY, new int[] {flag, value, itemId});
	}

	public final void sendAction(int itemId, byte action) {
		Packet packet = new Packet(Requests.ITEM_ACTION);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(itemId);
			out.writeByte(action);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void purchase(int itemId, byte tier, int quantity) {
		Packet packet = new Packet(Requests.PURCHASE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(itemId);
			out.writeByte(tier);
			out.writeInt(quantity);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void disableSound(int value) {
		sendInts(Requests.MUSIC, new int[] {value});
	}

	public final void enableSound(int value) {
		sendInts(Requests.EFFECTS, new int[] {value});
	}

	public final void setMode(int mode) {
		sendInts(Requests.MODE, new int[] {mode});
	}

	/** COMMAND, with the world map's selected spot. */
	public final void sendCommand(int command) {
		sendInts(Requests.COMMAND, new int[] {command, TileMapScreen.getInstance().selectedIndex});
	}

	public final void sendEvent(int event) {
		sendInts(Requests.EVENT, new int[] {event});
	}

	public final void selectUnit(int playerId) {
		sendInts(Requests.ENTER, new int[] {playerId});
	}

	public final void useItem(int itemId, int targetId) {
		sendInts(Requests.USE_ON, new int[] {itemId, targetId});
	}

	public final void requestResource(int index) {
		sendInts(Requests.RESOURCE, new int[] {index});
	}

	public final void sendTarget(int statId, int playerId) {
		sendInts(Requests.TARGET, new int[] {statId, playerId});
	}

	public final void sendUse(int itemId, int mode) {
		sendInts(Requests.USE, new int[] {itemId, mode});
	}

	/** Kinds 7 to 13 with the selected player's id, or 19 with a pose. */
	public final void sendUnitCommand(int kind, int value) {
		sendInts(Requests.UNIT_COMMAND, new int[] {kind, value});
	}
}
