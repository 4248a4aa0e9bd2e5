/*
 * Each call builds a Packet of one Requests type, writes that request's fields to the packet's
 * output stream in a fixed order, and hands the packet to SocketManager's single instance; calls
 * need no order and share nothing but the lazily made instance.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Copy A's lobby requests: rooms and tables. Each call sends one frame of Requests. Twin: NetworkClient (copy B). */
public final class LobbyClient {
	private static LobbyClient instance;

	public static LobbyClient instance() {
		if (instance == null) {
			instance = new LobbyClient();
		}
		return instance;
	}

	/**
	 * Writes room and seat as one byte each, then the password with writeUTF: a two-byte length,
	 * then its bytes.
	 */
	public final void sendJoin(byte room, byte seat, String password) {
		Packet packet = new Packet(Requests.ROOM_JOIN);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeByte(room);
			out.writeByte(seat);
			out.writeUTF(password);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void sendRefresh() {
		// The room list and exit requests carry no fields.
		SocketManager.getInstance().send(new Packet(Requests.ROOM_LIST));
	}

	public final void sendSelect(byte room) {
		Packet packet = new Packet(Requests.ROOM_SELECT);
		try {
			packet.getOutput().writeByte(room);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void sendExit() {
		SocketManager.getInstance().send(new Packet(Requests.ROOM_EXIT));
	}

	/**
	 * Writes the item id as a two-byte short.
	 */
	public final void sendBuy(short itemId) {
		Packet packet = new Packet(Requests.LOBBY_BUY);
		try {
			packet.getOutput().writeShort(itemId);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}
}
