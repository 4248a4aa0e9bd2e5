package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The frames the client sends, by type byte, and the game server's address. Serves both copies
 * and the stand-in server. A request is one frame: its type byte, then its arguments in the order
 * listed, each written with DataOutputStream as declared (byte, boolean, short, int; a String as
 * writeUTF). Names are copy A | copy B; a name alone is the only copy that sends it. Each request's
 * NAME_LAYOUT spells its arguments for the stand-in server's log: U UTF, i int, s short, b byte,
 * z boolean. The answers the server sends follow the requests, in the same frame format.
 */
public final class Requests {
	/** -27: empty, in clear, first frame on a new socket; the server answers -27 + the XOR key (1..127 bytes, in clear). */
	public static final byte HANDSHAKE = -27;
	public static final String HANDSHAKE_LAYOUT = "";
	/** 1: UTF login, UTF password, UTF version. Network.connect | Engine.start, sent on the key's arrival. */
	public static final byte LOGIN = 1;
	public static final String LOGIN_LAYOUT = "UUU";
	/** 2: int, int. Network.transfer | Engine.transfer: the ids of the two chosen entries. */
	public static final byte TRANSFER = 2;
	public static final String TRANSFER_LAYOUT = "ii";
	/** 3: empty. Network.send((byte)3, null): copy A's map menu, entry 5. */
	public static final byte MENU_EXIT = 3;
	public static final String MENU_EXIT_LAYOUT = "";
	/** 4: int, int. Network.submit | Engine.trade: the values of the two chosen entries. */
	public static final byte TRADE = 4;
	public static final String TRADE_LAYOUT = "ii";
	/** 5: int slot, byte mode, boolean selection, byte choice (-1 none). Network.sendChoice | Engine.sendServerCommand. */
	public static final byte CHOICE = 5;
	public static final String CHOICE_LAYOUT = "ibzb";
	/** 6: UTF text. Network.send((byte)6, ""): copy A's map menu, entry 2. */
	public static final byte MENU_TEXT = 6;
	public static final String MENU_TEXT_LAYOUT = "U";
	/** 7: int flag (1/0), int value, int item. Network.sendApply | Engine.applyEffect. */
	public static final byte APPLY = 7;
	public static final String APPLY_LAYOUT = "iii";
	/** 8: int item, byte action. Network.sendAction | Engine.applyEffect. */
	public static final byte ITEM_ACTION = 8;
	public static final String ITEM_ACTION_LAYOUT = "ib";
	/** 9: int item, byte tier, int quantity. Network.purchase | Engine.sendResponse. */
	public static final byte PURCHASE = 9;
	public static final String PURCHASE_LAYOUT = "ibi";
	/** 10: int. Network.disableSound | Engine.setMusic. */
	public static final byte MUSIC = 10;
	public static final String MUSIC_LAYOUT = "i";
	/** 11: int. Network.enableSound | Engine.setEffects. */
	public static final byte EFFECTS = 11;
	public static final String EFFECTS_LAYOUT = "i";
	/** 12: int mode. Network.setMode | Engine.setMode. */
	public static final byte MODE = 12;
	public static final String MODE_LAYOUT = "i";
	/** 13: int command (11 the first spot, 9 spots 1 to 6, 10 the farm), int spot (the world map's selected spot). Network.sendCommand | Engine.sendCommand. */
	public static final byte COMMAND = 13;
	public static final String COMMAND_LAYOUT = "ii";
	/** 14: int event (8: the departure by the vehicle, answered with WORLD). Network.sendEvent. */
	public static final byte EVENT = 14;
	public static final String EVENT_LAYOUT = "i";
	/** 15: int player id. Network.selectUnit | Engine.enterRoom. */
	public static final byte ENTER = 15;
	public static final String ENTER_LAYOUT = "i";
	/** 16: int item, int target (-1 none). Network.useItem | Engine.applyItem. */
	public static final byte USE_ON = 16;
	public static final String USE_ON_LAYOUT = "ii";
	/** 17: int index. Network.requestResource | Engine.requestResource. */
	public static final byte RESOURCE = 17;
	public static final String RESOURCE_LAYOUT = "i";
	/** 18: int stat, int player (-1 none). Network.sendTarget | Engine.setPosition. */
	public static final byte TARGET = 18;
	public static final String TARGET_LAYOUT = "ii";
	/** 19: int item, int mode. Network.sendUse | Engine.useItem. */
	public static final byte USE = 19;
	public static final String USE_LAYOUT = "ii";
	/** 20: int code (101). Protocol.request | GameLogic.tick: the state the watchers wait for. */
	public static final byte STATE = 20;
	public static final String STATE_LAYOUT = "i";
	/** 21: int owner, int slot, int item. Network2.sendOrder | ServerClient.useItem. */
	public static final byte ORDER = 21;
	public static final String ORDER_LAYOUT = "iii";
	/** 22: int group, int index, int item. Network2.useItem | ServerClient.feed. */
	public static final byte FEED = 22;
	public static final String FEED_LAYOUT = "iii";
	/** 23: int owner, int slot, int item (-1 clears). Network2.sendSlot | ServerClient.setItem. */
	public static final byte SLOT_ITEM = 23;
	public static final String SLOT_ITEM_LAYOUT = "iii";
	/** 24: short item, byte quantity, int currency (1, 2). Network2.buyItem | ServerClient.apply. */
	public static final byte BUY = 24;
	public static final String BUY_LAYOUT = "sbi";
	/** 25: int owner, byte member. Network2.sendHeal | ServerClient.harvest. */
	public static final byte HARVEST = 25;
	public static final String HARVEST_LAYOUT = "ib";
	/** 26: int time, int zero. Network2.rest | ServerClient.rest. */
	public static final byte REST = 26;
	public static final String REST_LAYOUT = "ii";
	/** 27: short item. Network2.sendUseItem | ServerClient.useStoredItem. */
	public static final byte USE_STORED = 27;
	public static final String USE_STORED_LAYOUT = "s";
	/** 28: int session, int unit, short item. Network2.send | ServerClient.sendItemUse. */
	public static final byte ITEM_USE = 28;
	public static final String ITEM_USE_LAYOUT = "iis";
	/** 29: int code, byte value. Network2.send | ServerClient.sendSlot. */
	public static final byte SAVE_SLOT = 29;
	public static final String SAVE_SLOT_LAYOUT = "ib";
	/** 30: short object id (ObjectInfo.id), int mode (1, 2). Network2.showDetail | ServerClient.sendAction. */
	public static final byte OBJECT = 30;
	public static final String OBJECT_LAYOUT = "si";
	/** 31: int, int (0, -1). ServerClient.sendAction. */
	public static final byte ACTION = 31;
	public static final String ACTION_LAYOUT = "ii";
	/** 32: short task id. Network2.sendBuy | ServerClient.sendBuy: a task of the shop taken (StageConfig). */
	public static final byte BUY_STAGE = 32;
	public static final String BUY_STAGE_LAYOUT = "s";
	/** 33: int player, int unit, short id. ServerClient.sendSelection. */
	public static final byte SELECTION = 33;
	public static final String SELECTION_LAYOUT = "iis";
	/** 34: int session, int slot, int value (100). Network2.setValue | ServerClient.setValue. */
	public static final byte SET_VALUE = 34;
	public static final String SET_VALUE_LAYOUT = "iii";
	/** 35: int session, int slot. Network2.collect | ServerClient.collect. */
	public static final byte COLLECT = 35;
	public static final String COLLECT_LAYOUT = "ii";
	/** 36: UTF line. BattleService.log | GameController.execute. */
	public static final byte LOG = 36;
	public static final String LOG_LAYOUT = "U";
	/** 37: int, int, int. BattleService.trade | GameController.applyCommand. */
	public static final byte PLACE = 37;
	public static final String PLACE_LAYOUT = "iii";
	/** 38: int, int, int. BattleService.drop | GameController.selectObject. */
	public static final byte DROP = 38;
	public static final String DROP_LAYOUT = "iii";
	/** 39: short id. BattleService.closeOffer | GameController.removeEntity. */
	public static final byte CLOSE_OFFER = 39;
	public static final String CLOSE_OFFER_LAYOUT = "s";
	/** 40: int player, short kind, int action (1, 2). BattleService.send | GameController.performAction. */
	public static final byte ORDER_ITEM = 40;
	public static final String ORDER_ITEM_LAYOUT = "isi";
	/** 41: int id. BattleService.join | GameController.interact. */
	public static final byte JOIN = 41;
	public static final String JOIN_LAYOUT = "i";
	/** 42: int id, boolean. BattleService.start | GameController.setActive. */
	public static final byte ACTIVE = 42;
	public static final String ACTIVE_LAYOUT = "iz";
	/** 43: int player, short skill. SkillService.useSkill | Pages.setPage. */
	public static final byte SKILL = 43;
	public static final String SKILL_LAYOUT = "is";
	/** 44: short kind, int slot (1, 2). InventoryManager.moveItem | MarkService.setMark. */
	public static final byte MARK = 44;
	public static final String MARK_LAYOUT = "si";
	/** 45: int, int option. OptionService | ObjectService.select. */
	public static final byte OPTION = 45;
	public static final String OPTION_LAYOUT = "ii";
	/** 46: byte room, byte seat, UTF password. LobbyClient | NetworkClient.sendJoin. */
	public static final byte ROOM_JOIN = 46;
	public static final String ROOM_JOIN_LAYOUT = "bbU";
	/** 47: empty. LobbyClient | NetworkClient.sendRefresh. */
	public static final byte ROOM_LIST = 47;
	public static final String ROOM_LIST_LAYOUT = "";
	/** 48: byte room. LobbyClient | NetworkClient.sendSelect. */
	public static final byte ROOM_SELECT = 48;
	public static final String ROOM_SELECT_LAYOUT = "b";
	/** 49: empty. LobbyClient | NetworkClient.sendExit. */
	public static final byte ROOM_EXIT = 49;
	public static final String ROOM_EXIT_LAYOUT = "";
	/** 50: int owner. Network2.save | ServerClient.save: store the farm, from GameState.save | GameData.save. */
	public static final byte SAVE = 50;
	public static final String SAVE_LAYOUT = "i";
	/** 51: short frame, int x, int y. InventoryManager.add | MarkService.add: a piece put into the home. */
	public static final byte PIECE_ADD = 51;
	public static final String PIECE_ADD_LAYOUT = "sii";
	/** 52: short frame, int x, int y, int col, int row, byte alpha. InventoryManager.place | MarkService.place: a piece moved. */
	public static final byte PIECE_MOVE = 52;
	public static final String PIECE_MOVE_LAYOUT = "siiiib";
	/** 53: short frame, int x, int y. InventoryManager.remove | MarkService.remove: a piece taken out of the home. */
	public static final byte PIECE_REMOVE = 53;
	public static final String PIECE_REMOVE_LAYOUT = "sii";
	/** 54: short item. LobbyClient | NetworkClient.sendBuy: an item of the lobby shop (LobbyShop | Inventory.use). */
	public static final byte LOBBY_BUY = 54;
	public static final String LOBBY_BUY_LAYOUT = "s";
	/**
	 * 56: byte variant, the worn item ids (byte n + n shorts), boolean first play (the tutorials).
	 * Network.sendAvatar | Engine.sendAvatar, from the avatar screen's confirm; answered with the
	 * first area. L in a layout is such a list of shorts.
	 */
	public static final byte AVATAR = 56;
	public static final String AVATAR_LAYOUT = "bLz";
	/** 55: int kind, int value: kinds 7 to 13 act on the selected player (value: its id), kind 14 casts the fishing line (value: the rod, answered with FISH), kind 19 sets the pose (value: 4 to 12). Network.sendUnitCommand | Engine.sendUnitCommand. */
	public static final byte UNIT_COMMAND = 55;
	public static final String UNIT_COMMAND_LAYOUT = "ii";

	// Answers, server -> client. The first is HANDSHAKE: -27 + the XOR key (1..127 bytes), in clear.

	/**
	 * 101: byte ok (1 accepted, 0 refused); accepted: int player id, UTF player name; refused: UTF
	 * reason. The answer to LOGIN. Network.onData | Engine.onData keep the id and name on the local
	 * player and enter the game, or show the reason.
	 */
	public static final byte LOGIN_RESULT = 101;
	/**
	 * 102: the start state, after an accepted login: int area, int gold, short n + n x (short item,
	 * int count) stored items, then 14 ints: the item ids the helper jobs send (ScratchTask.buffer
	 * | EmptyTask.table), then boolean new player: the avatar screen (PlayScreen | PlayScreen2)
	 * opens first, with the wearables that WEARABLES sent before.
	 */
	public static final byte START = 102;
	/** 103: UTF text, shown as a message. */
	public static final byte TEXT = 103;
	/**
	 * 104: int code: the state the status watchers wait for (Protocol.session.unitId |
	 * GameLogic.finished.code). The answer to STATE: the logged-in player's id, the value that
	 * ends the watchers.
	 */
	public static final byte STATE_RESULT = 104;
	/**
	 * 105: a choice form: UTF title, byte n fields x (UTF title, int slot, byte mode, byte k names
	 * x (UTF name, byte data)), then boolean locked. A field without names is chosen as it is.
	 * ChoiceMenu | ChoiceMenu2 keep it and show it; each entry sends CHOICE.
	 */
	public static final byte FORM = 105;
	/**
	 * 106: UTF question, UTF address (sms://number[:port]), UTF text: a text message to send. The
	 * game asks the question; yes sends it (OpenLinkAction | SendMessageAction2).
	 */
	public static final byte SMS = 106;
	/** 107: UTF question, UTF url: a link; the game asks the question, yes opens it (OpenUrlAction2 | OpenUrlAction). */
	public static final byte LINK = 107;
	/**
	 * 108: the farm snapshot, after START and after each farm request. The ids: int owner
	 * (GameState.playerId | GameData.ownerId), int group (currentGroupId | mapId), int session
	 * (sessionId), int shop (session | shopId), int player (GameData.playerId). Then, each list a
	 * short count first, in server order (a list index is the slot the server knows): the plots
	 * (boolean x 3 needs: item 12, item 13, care; int health, stage, applied item (-1 none),
	 * frame (5 ripe), x, y); the animals (int id, type (50 to 56), slot; boolean hungry, need 0,
	 * need 1; int health, age in minutes, x, y); the item definitions (short id, UTF name, byte
	 * type (A's category: 5 food, 6 tonic), byte category (the food group), byte mode, short
	 * icon); the animal templates (short id, int grow time in minutes, short icon, byte
	 * category). Last the quest: int id (0 none), int seconds left, int counter, short the quest's item;
	 * and the farm's objects: short n x (short id (1029 the quest timer, 846 the counter), int x,
	 * int y). GameState.load |
	 * GameData.load take it in; while the world map or the farm shows, Network | Engine then show the
	 * farm screen (FarmScreen | FarmScreen2): the answer to travel to the farm and to each farm request.
	 */
	public static final byte FARM = 108;
	/**
	 * 109: the world map: byte width in tiles, int tile size in pixels, short n + n tile bytes (row
	 * by row), byte n spots x (int column, int row, int icon id), byte the selected spot. The
	 * spots' labels are Strings.areaNames, in order. Network | Engine open the map with it; the
	 * stand-in server sends it after START.
	 */
	public static final byte WORLD = 109;
	/**
	 * 111: the wearables a new player may choose from: short n x (short id, byte category (10, 20
	 * or 50), byte variant (1, 2 or 0 for both)). Network | Engine keep them as the item
	 * definitions (GraphicsUtil.values | Drawer.values) that the avatar screen lists.
	 */
	public static final byte WEARABLES = 111;
	/**
	 * 112: the player's items, after START: the item definitions (short n x (short id, byte type
	 * (10 armour, 20 weapon, ...), byte value, UTF name, short parent: its id, -1 itself, -2 none)),
	 * int the owner id (the player's Alignment.playerId | RoomInfo.roomId), then the carried and
	 * the stored items (each byte n x (short id, int wear in percent, UTF note, byte action (an
	 * index into Strings.actionLabels), int amount)). Network | Engine
	 * keep them in GraphicsUtil.values | Drawer.values, UnitCard.inventory | OwnerUnit.target and
	 * GameMidlet.storage | GameApp.currentMap, which the item screen shows.
	 */
	public static final byte ITEMS = 112;
	/**
	 * 113: the farm shop's catalogue, after each FARM (whose definitions it prices): int the shop id
	 * (GameState.session | GameData.shopId), int gold (the player's value), byte page, byte pages;
	 * short n x (short item id, int price in coins, int price on the main account); the stock:
	 * short n x (short item id, int count); the templates' cards: short n x (short id, UTF name,
	 * UTF description, short level, int lowest price, int highest price, byte kind); the goods
	 * held: short n x (short template id, int count, int value of one); the placeable items held:
	 * short n x (short item id, int count); the placed ones, of category 1 then of 4: short n x
	 * short item id, twice; the tasks (StageConfig): short n x (short task id, short item given
	 * (from 100), short points, UTF title, byte k x (short id asked for: below 100 goods, from
	 * 100 stored items, short count)). Network | Engine keep them in GameState | GameData,
	 * the item definitions and the stored items, with the gold as the line that ends the shop's
	 * item boxes (HelpText.text | GameLogic.statusText), and show the shop again while it shows
	 * (FarmShop | FarmShop2).
	 */
	public static final byte SHOP = 113;
	/**
	 * 110: an area and the player in it: byte area (Strings.areaNames index, -1 the player's own
	 * place), int map id, int level, short columns, short rows, columns x rows tile bytes (80 open
	 * ground); int x, int y of the player (map pixels); byte n players x (int id, int player id,
	 * UTF name, int x, int y, byte variant, short state, byte k x short worn item id); byte n
	 * objects x (int id, short tile, int x, int y, short state: 5 one to interact with); byte
	 * weather (WeatherEffect2 | WeatherEffect: 0 rain, 1 birds, 2 leaves, 3 snow, other none); byte
	 * n pets x (int id of the owner: a player's above or the player's own of LOGIN_RESULT, short the
	 * pet's animation id, defined there as WEARABLES defines a wearable, byte its speed, 1 or 2).
	 * Network | Engine fill Config | World and the scene (AreaScene | AreaScene2) and show it. The
	 * answer to travel (COMMAND) and to ENTER.
	 */
	public static final byte AREA = 110;
	/**
	 * 114: a quantity asked for: int item, byte category, UTF question. Network | Engine open the
	 * canvas's text prompt (InputDialog | TextInput) with BuyAction | PurchaseAction, whose OK sends
	 * PURCHASE with the number typed. After START for a login that has one.
	 */
	public static final byte QUANTITY = 114;
	/**
	 * 115: an offer in tiers: int item, byte tier, short n x (UTF label, short icon). Network |
	 * Engine show it (GameState2.showMenu | OptionDialog.show); an entry sends PURCHASE with its
	 * index. After START for a login that has one.
	 */
	public static final byte OFFER = 115;
	/**
	 * 116: items to act on: UTF title, int family (99 a skill), int target (-1 used at once), short
	 * n x (short item id, UTF label). Network | Engine show them on a page of the item screen
	 * (HelpText.openCommands | GameLogic.openCommands): SKILL, USE, or after the label's confirm
	 * PLACE (target, family, index). After START for a login that has one.
	 */
	public static final byte ITEM_LIST = 116;
	/**
	 * 117: options to pick: UTF title, int row, int column, short n x (UTF label, short frame).
	 * Network | Engine show them on a page of the item screen (HelpText.openOptions |
	 * GameLogic.openOptions); the label's confirm sends PLACE (row, column, index). After START for
	 * a login that has them.
	 */
	public static final byte OPTIONS = 117;
	/**
	 * 122: the player's home: its pieces, short n x (short frame, int x, int y), and the pieces that
	 * may be added, short n x (short id, UTF name, int price). Network | Engine fill the home
	 * editor (ScreenManager | HomeBoard). The answer to ENTER (after the area) and to PIECE_ADD,
	 * PIECE_MOVE and PIECE_REMOVE.
	 */
	public static final byte HOME = 122;
	/**
	 * 119: the player's gauges, the actions of the selected player's list (grid kind 3): short n x
	 * (byte type (1: an item used on the player, kind 16; 0: a target chosen for it, TARGET), int
	 * id, UTF name, short icon). Network | Engine put them in place of HelpText.items |
	 * GameLogic.gauges; the stand-in server sends them after ITEMS.
	 */
	public static final byte GAUGES = 119;
	/**
	 * 118: a player's card, the answer to UNIT_COMMAND 7 (the card of the player with that id):
	 * int id, int player id, UTF name, int x 4 bonuses (attack: flat, percent; defence: flat,
	 * percent), int x 2 the marked items (slots 1 and 2, -1 none), UTF status text. Network |
	 * Engine show it in the item screen (HelpText.showCard | GameLogic.showCard); the own card (the
	 * player id of LOGIN_RESULT) shows the player's own bonuses.
	 */
	public static final byte CARD = 118;
	/**
	 * 120: the player's open offers: short n x (short id, UTF label). Network | Engine put them in
	 * place of HelpText.offers | GameLogic.offers, which the own card offers to withdraw
	 * (CLOSE_OFFER); the stand-in server sends them after GAUGES and again after CLOSE_OFFER.
	 */
	public static final byte OFFERS = 120;
	/**
	 * 121: int player id (the own player's or another's in the area), int hooked item id, byte
	 * phase: 0 the line cast from the player's rod, 1 a bite: the item hooked, the line reeled in,
	 * 2 the line in with the item, the catch. The answer to the cast (UNIT_COMMAND 14), and how
	 * the others' lines run. Network | Engine hand it to the scene (AreaScene.fish |
	 * AreaScene2.fish), whose player's line (FishingLine | RopeSwing) runs it.
	 */
	public static final byte FISH = 121;
	/**
	 * 123: the room list: byte title (Strings.ROOM_NAMES index), short n x (byte room number, byte
	 * rank). Network | Engine open the room list (jv | WaitingRoomScreen) over the screen shown.
	 * The answer to JOIN, to ROOM_LIST outside a room and to ROOM_EXIT.
	 */
	public static final byte ROOMS = 123;
	/**
	 * 124: the tables of a room: byte room, byte mode (1 single, 2 multi), short n x (byte table
	 * number, byte kind, byte level, UTF label, boolean playing, boolean locked, int rank). Network |
	 * Engine open the table list (jw | RoomSelectScreen) over the screen shown. The answer to
	 * ROOM_SELECT and to ROOM_LIST inside a room.
	 */
	public static final byte TABLES = 124;
	/**
	 * 125: the lobby shop: short n x (short item, UTF label, short level, int price), then the
	 * player's stats, 7 bytes (copy B's order: speed, armor, strength, agility, luck, intellect,
	 * stamina). Network | Engine fill the shop and the stats (LobbyShop | Inventory). Before the
	 * room list that answers JOIN.
	 */
	public static final byte LOBBY_SHOP = 125;
	/** 126: int gold, the player's gold after LOBBY_BUY. Network | Engine show it on the shop's item. */
	public static final byte GOLD = 126;

	/**
	 * The socket URL of the game server: the MIDlet's game.server property (host:port) if set,
	 * else the system property of that name, else this machine.
	 */
	public static String serverUrl(MIDlet midlet) {
		String address = null;
		if (midlet != null) {
			address = midlet.getAppProperty("game.server");
		}
		if (address == null) {
			address = System.getProperty("game.server");
		}
		if (address == null) {
			address = "localhost:5555";
		}
		return "socket://" + address;
	}
}
