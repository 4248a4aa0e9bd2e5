package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The frames the client sends, by type byte, and the game server's address. Serves both copies
 * and the stand-in server. A request is one frame: its type byte, then its arguments in the order
 * listed, each written with DataOutputStream as declared (byte, boolean, short, int; a String as
 * writeUTF). Names are copy A | copy B; a name alone is the only copy that sends it.
 */
public final class Requests {
	/** -27: empty, in clear, first frame on a new socket; the server answers -27 + the XOR key (1..127 bytes, in clear). */
	public static final byte HANDSHAKE = -27;
	/** 1: UTF login, UTF password, UTF version. Network.connect | Engine.start, sent on the key's arrival. */
	public static final byte LOGIN = 1;
	/** 2: int, int. Network.transfer: the ids of the two chosen entries. */
	public static final byte TRANSFER = 2;
	/** 3: empty. Network.send((byte)3, null): copy A's map menu, entry 5. */
	public static final byte MENU_EXIT = 3;
	/** 4: int, int. Network.submit | Engine.trade: the values of the two chosen entries. */
	public static final byte TRADE = 4;
	/** 5: int slot, byte mode, boolean selection, byte choice (-1 none). Network.sendChoice | Engine.sendServerCommand. */
	public static final byte CHOICE = 5;
	/** 6: UTF text. Network.send((byte)6, ""): copy A's map menu, entry 2. */
	public static final byte MENU_TEXT = 6;
	/** 7: int flag (1/0), int value, int item. Network.sendApply | Engine.applyEffect. */
	public static final byte APPLY = 7;
	/** 8: int item, byte action. Network.sendAction | Engine.applyEffect. */
	public static final byte ITEM_ACTION = 8;
	/** 9: int item, byte tier, int quantity. Network.purchase | Engine.sendResponse. */
	public static final byte PURCHASE = 9;
	/** 10: int. Network.disableSound | Engine.setMusic. */
	public static final byte MUSIC = 10;
	/** 11: int. Network.enableSound | Engine.setEffects. */
	public static final byte EFFECTS = 11;
	/** 12: int mode. Network.setMode | Engine.refresh. */
	public static final byte MODE = 12;
	/** 13: int command (9, 10, 11 by area). Network.sendCommand | Engine.playSound. */
	public static final byte COMMAND = 13;
	/** 14: int event (8). Network.sendEvent. */
	public static final byte EVENT = 14;
	/** 15: int player id. Network.selectUnit | Engine.enterRoom. */
	public static final byte ENTER = 15;
	/** 16: int item, int target (-1 none). Network.useItem | Engine.applyItem. */
	public static final byte USE_ON = 16;
	/** 17: int index. Network.requestResource | Engine.selectIndex. */
	public static final byte RESOURCE = 17;
	/** 18: int stat, int player (-1 none). Network.sendTarget | Engine.setPosition. */
	public static final byte TARGET = 18;
	/** 19: int item, int mode. Network.sendUse | Engine.useItem. */
	public static final byte USE = 19;
	/** 20: int code (101). Protocol.request | GameLogic.tick: the state the watchers wait for. */
	public static final byte STATE = 20;
	/** 21: int owner, int slot, int item. Network2.sendOrder | ServerClient.useItem. */
	public static final byte ORDER = 21;
	/** 22: int group, int index, int item. Network2.useItem | ServerClient.feed. */
	public static final byte FEED = 22;
	/** 23: int owner, int slot, int item (-1 clears). Network2.sendSlot | ServerClient.setItem. */
	public static final byte SLOT_ITEM = 23;
	/** 24: short item, byte quantity, int currency (1, 2). Network2.buyItem | ServerClient.apply. */
	public static final byte BUY = 24;
	/** 25: int owner, byte member. Network2.sendHeal | ServerClient.harvest. */
	public static final byte HARVEST = 25;
	/** 26: int amount, int zero. Network2.grantCoins | ServerClient.rest. */
	public static final byte REST = 26;
	/** 27: short item. Network2.sendUseItem | ServerClient.useStoredItem. */
	public static final byte USE_STORED = 27;
	/** 28: int session, int unit, short item. Network2.send | ServerClient.sendItemUse. */
	public static final byte ITEM_USE = 28;
	/** 29: int code, byte value. Network2.send | ServerClient.sendSlot. */
	public static final byte SAVE_SLOT = 29;
	/** 30: short object id (ObjectInfo.id), int mode (1, 2). Network2.showDetail | ServerClient.sendAction. */
	public static final byte OBJECT = 30;
	/** 31: int, int (0, -1). ServerClient.sendAction. */
	public static final byte ACTION = 31;
	/** 32: short level. ServerClient.sendBuy. */
	public static final byte BUY_STAGE = 32;
	/** 33: int player, int unit, short id. ServerClient.sendSelection. */
	public static final byte SELECTION = 33;
	/** 34: int session, int slot, int value (100). Network2.setValue | ServerClient.setValue. */
	public static final byte SET_VALUE = 34;
	/** 35: int session, int slot. Network2.collect | ServerClient.collect. */
	public static final byte COLLECT = 35;
	/** 36: UTF line. BattleService.log | GameController.execute. */
	public static final byte LOG = 36;
	/** 37: int, int, int. BattleService.trade | GameController.applyCommand. */
	public static final byte PLACE = 37;
	/** 38: int, int, int. BattleService.drop | GameController.selectObject. */
	public static final byte DROP = 38;
	/** 39: short id. BattleService.closeOffer | GameController.removeEntity. */
	public static final byte CLOSE_OFFER = 39;
	/** 40: int player, short kind, int action (1, 2). BattleService.send | GameController.performAction. */
	public static final byte ORDER_ITEM = 40;
	/** 41: int id. BattleService.join | GameController.interact. */
	public static final byte JOIN = 41;
	/** 42: int id, boolean. BattleService.start | GameController.setActive. */
	public static final byte ACTIVE = 42;
	/** 43: int player, short skill. SkillService.useSkill | Pages.setPage. */
	public static final byte SKILL = 43;
	/** 44: short kind, int slot (1, 2). InventoryManager.moveItem | MarkService.setMark. */
	public static final byte MARK = 44;
	/** 45: int, int option. ObjectService.select. */
	public static final byte OPTION = 45;
	/** 46: byte room, byte seat, UTF password. NetworkClient.sendJoin. */
	public static final byte ROOM_JOIN = 46;
	/** 47: empty. NetworkClient.sendRefresh. */
	public static final byte ROOM_LIST = 47;
	/** 48: byte room. NetworkClient.sendSelect. */
	public static final byte ROOM_SELECT = 48;
	/** 49: empty. NetworkClient.sendExit. */
	public static final byte ROOM_EXIT = 49;
	/** 50: int owner. Network2.save | ServerClient.save: store the farm, from GameState.save | GameData.save. */
	public static final byte SAVE = 50;
	/** 51: short frame, int x, int y. InventoryManager.add: a piece put into the home. */
	public static final byte PIECE_ADD = 51;
	/** 52: short frame, int x, int y, int col, int row, byte alpha. InventoryManager.place: a piece moved. */
	public static final byte PIECE_MOVE = 52;
	/** 53: short frame, int x, int y. InventoryManager.remove: a piece taken out of the home. */
	public static final byte PIECE_REMOVE = 53;
	/** 54: short item. NetworkClient.sendBuy: an item of the lobby shop (Inventory.use). */
	public static final byte LOBBY_BUY = 54;
	/** 55: int kind, int value: kinds 7 to 13 act on the selected player (value: its id), kind 19 sets the pose (value: 4 to 12). Network.sendUnitCommand | Engine.sendUnitCommand. */
	public static final byte UNIT_COMMAND = 55;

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
