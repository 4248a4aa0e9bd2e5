/*
 * Builds and sends the home requests in two ways: all-int frames go through Engine.sendInts with
 * the values in wire order, while frames with shorts or bytes are written field by field into a
 * DataStream and handed to the shared SocketClient. No method reads a reply.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy B's home requests (twin of Network2): plots, animals, slots, purchases and the other
 * requests of the helper jobs. Each call sends one frame of Requests.
 */
public final class ServerClient {
	private static ServerClient instance;

	public static ServerClient getInstance() {
		if (instance == null) {
			instance = new ServerClient();
		}
		return instance;
	}

	public final void useItem(int ownerId, int slot, int itemId) {
		// Three ints in the order owner, slot, item; feed and setItem use the same layout under
		// other request codes.
		Engine.sendInts(Requests.ORDER, new int[] {ownerId, slot, itemId});
	}

	public final void feed(int mapId, int index, int itemId) {
		Engine.sendInts(Requests.FEED, new int[] {mapId, index, itemId});
	}

	public final void setItem(int ownerId, int slot, int itemId) {
		Engine.sendInts(Requests.SLOT_ITEM, new int[] {ownerId, slot, itemId});
	}

	public final void apply(short itemId, byte quantity, int currency) {
		// Body of 7 bytes: a 2-byte item id, a 1-byte quantity and a 4-byte currency, in that
		// order.
		DataStream packet = new DataStream(Requests.BUY);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(itemId);
			out.writeByte(quantity);
			out.writeInt(currency);
		} catch (IOException e) {
		}
		// An IOException while writing is dropped and the packet is still sent, holding whatever
		// was written before the failure.
		SocketClient.getInstance().send(packet);
	}

	public final void harvest(int ownerId, byte slot) {
		// Body of 5 bytes: a 4-byte owner id, then a 1-byte slot; the slot is a byte here, unlike
		// the int slot of useItem.
		DataStream packet = new DataStream(Requests.HARVEST);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(ownerId);
			out.writeByte(slot);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void rest(int restTime, int zero) {
		Engine.sendInts(Requests.REST, new int[] {restTime, zero});
	}

	public final void useStoredItem(short itemId) {
		DataStream packet = new DataStream(Requests.USE_STORED);
		try {
			packet.getOutput().writeShort(itemId);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendItemUse(int shopId, int unitId, short itemId) {
		// Body of 10 bytes: shop and unit ids as ints, then the item id as a short; sendSelection
		// uses the same layout.
		DataStream packet = new DataStream(Requests.ITEM_USE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(shopId);
			out.writeInt(unitId);
			out.writeShort(itemId);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendSlot(int shopId, byte slot) {
		DataStream packet = new DataStream(Requests.SAVE_SLOT);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(shopId);
			out.writeByte(slot);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendBuy(short level) {
		DataStream packet = new DataStream(Requests.BUY_STAGE);
		try {
			packet.getOutput().writeShort(level);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendSelection(int playerId, int unitId, short id) {
		DataStream packet = new DataStream(Requests.SELECTION);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(playerId);
			out.writeInt(unitId);
			out.writeShort(id);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendAction(ObjectInfo info, int mode) {
		DataStream packet = new DataStream(Requests.OBJECT);
		DataOutputStream out = packet.getOutput();
		try {
			// writeShort sends only the low 16 bits of info.id, so an id outside the short range
			// reaches the server changed.
			out.writeShort(info.id);
			out.writeInt(mode);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	/**
	 * This overload takes plain ints and sends a two-int ACTION frame, unlike the OBJECT frame
	 * above.
	 */
	public final void sendAction(int action, int argument) {
		Engine.sendInts(Requests.ACTION, new int[] {action, argument});
	}

	public final void setValue(int sessionId, int slot, int value) {
		Engine.sendInts(Requests.SET_VALUE, new int[] {sessionId, slot, value});
	}

	public final void collect(int sessionId, int slot) {
		Engine.sendInts(Requests.COLLECT, new int[] {sessionId, slot});
	}

	public final void save(int ownerId) {
		Engine.sendInts(Requests.SAVE, new int[] {ownerId});
	}
}
