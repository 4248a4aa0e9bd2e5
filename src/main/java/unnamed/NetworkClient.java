/*
 * Sends the lobby's room, seat and purchase requests through SocketClient's shared instance, one
 * DataStream frame per call. Calls that carry fields write them to the frame's output in the order
 * shown. Refresh and exit send only the request code. A lazily created single instance holds no
 * other state.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Copy B's lobby requests: rooms and seats. Each call sends one frame of Requests. */
public final class NetworkClient {
	private static NetworkClient instance;

	public static NetworkClient instance() {
		if (instance == null) {
			instance = new NetworkClient();
		}
		return instance;
	}

	public final void sendJoin(byte room, byte seat, String password) {
		DataStream packet = new DataStream(Requests.ROOM_JOIN);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeByte(room);
			out.writeByte(seat);
			// writeUTF writes a 2-byte length and then the modified UTF-8 bytes; a null password
			// throws NullPointerException.
			out.writeUTF(password);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendRefresh() {
		SocketClient.getInstance().send(new DataStream(Requests.ROOM_LIST));
	}

	public final void sendSelect(byte room) {
		DataStream packet = new DataStream(Requests.ROOM_SELECT);
		try {
			packet.getOutput().writeByte(room);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void sendExit() {
		SocketClient.getInstance().send(new DataStream(Requests.ROOM_EXIT));
	}

	public final void sendBuy(short itemId) {
		DataStream packet = new DataStream(Requests.LOBBY_BUY);
		try {
			packet.getOutput().writeShort(itemId);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}
}
