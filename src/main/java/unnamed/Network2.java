/*
 * Builds and sends the client's home-game requests, one frame per call. Calls whose fields are all
 * ints pass them to Network.sendInts in array order. The others create a Packet for a Requests
 * code and write fixed-width fields to its DataOutputStream in the order the server reads them.
 * Each such Packet is then handed to SocketManager's shared instance. The class holds no state
 * beyond its lazily created single instance.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy A's home requests (twin of ServerClient): orders, feeding, slots, purchases and the
 * other requests of the helper jobs. Each call sends one frame of Requests.
 */
public final class Network2 {
	private static Network2 instance;

	/**
	 * Created on the first call and reused afterwards, so every caller shares one instance.
	 */
	public static Network2 getInstance() {
		if (instance == null) {
			instance = new Network2();
		}
		return instance;
	}

	public final void sendOrder(int playerId, int memberIndex, int itemId) {
		Network.sendInts(Requests.ORDER, new int[] {playerId, memberIndex, itemId});
	}

	public final void useItem(int groupId, int index, int itemId) {
		Network.sendInts(Requests.FEED, new int[] {groupId, index, itemId});
	}

	public final void sendSlot(int playerId, int memberId, int itemId) {
		Network.sendInts(Requests.SLOT_ITEM, new int[] {playerId, memberId, itemId});
	}

	/**
	 * The payload is a 2-byte item id, a 1-byte quantity and a 4-byte currency, 7 bytes in all.
	 */
	public final void buyItem(short itemId, byte quantity, int currency) {
		Packet packet = new Packet(Requests.BUY);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(itemId);
			out.writeByte(quantity);
			out.writeInt(currency);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void sendBuy(short level) {
		Packet packet = new Packet(Requests.BUY_STAGE);
		try {
			packet.getOutput().writeShort(level);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/**
	 * The payload is two 4-byte ints and a 2-byte id, 10 bytes.
	 */
	public final void sendSelection(int playerId, int unitId, short id) {
		Packet packet = new Packet(Requests.SELECTION);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(playerId);
			out.writeInt(unitId);
			out.writeShort(id);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void sendAction(int action, int argument) {
		Network.sendInts(Requests.ACTION, new int[] {action, argument});
	}

	/**
	 * Sends Requests.HARVEST with a 4-byte player id and then a 1-byte member id.
	 */
	public final void sendHeal(int playerId, byte memberId) {
		Packet packet = new Packet(Requests.HARVEST);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(playerId);
			out.writeByte(memberId);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/**
	 * The second value is sent exactly as passed.
	 */
	public final void rest(int restTime, int zero) {
		Network.sendInts(Requests.REST, new int[] {restTime, zero});
	}

	public final void sendUseItem(short itemId) {
		Packet packet = new Packet(Requests.USE_STORED);
		try {
			packet.getOutput().writeShort(itemId);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/**
	 * NourishAnimalAction uses this overload with the session, the soldier's id and the item id,
	 * giving a 10-byte ITEM_USE payload.
	 */
	public final void send(int session, int unitId, short itemId) {
		Packet packet = new Packet(Requests.ITEM_USE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(session);
			out.writeInt(unitId);
			out.writeShort(itemId);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/**
	 * Callers must pass a byte, for example by a cast, because an int argument does not narrow to
	 * byte in a method call.
	 */
	public final void send(int code, byte value) {
		Packet packet = new Packet(Requests.SAVE_SLOT);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(code);
			out.writeByte(value);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/**
	 * Only info.id is written, as a short, followed by the 4-byte mode; info must not be null.
	 */
	public final void showDetail(ObjectInfo info, int mode) {
		Packet packet = new Packet(Requests.OBJECT);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(info.id);
			out.writeInt(mode);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void setValue(int sessionId, int slot, int value) {
		Network.sendInts(Requests.SET_VALUE, new int[] {sessionId, slot, value});
	}

	public final void collect(int sessionId, int slot) {
		Network.sendInts(Requests.COLLECT, new int[] {sessionId, slot});
	}

	public final void save(int ownerId) {
		Network.sendInts(Requests.SAVE, new int[] {ownerId});
	}
}
