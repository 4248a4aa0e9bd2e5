/*
 * Builds outgoing request frames through one shared instance: payloads of only ints go to
 * Network.sendInts as a request code and an int array, while the others are written field by field
 * into a Packet's output stream and handed to SocketManager's instance to send.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy A's requests on objects and other players (twin of GameController). Each call sends one
 * frame of Requests.
 */
public final class BattleService {
	private static BattleService instance;

	public static BattleService getInstance() {
		// Created on first use; every later call returns that same object.
		if (instance == null) {
			instance = new BattleService();
		}
		return instance;
	}

	/** One text command line. */
	public final void log(String line) {
		Packet packet = new Packet(Requests.LOG);
		try {
			// An IOException from the write is ignored, and the send below still runs.
			packet.getOutput().writeUTF(line);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void trade(int kind, int x, int y) {
		// Goes out under Requests.PLACE, with kind, x and y in that order.
		Network.sendInts(Requests.PLACE, new int[] {kind, x, y});
	}

	public final void drop(int kind, int x, int y) {
		Network.sendInts(Requests.DROP, new int[] {kind, x, y});
	}

	public final void closeOffer(short id) {
		Packet packet = new Packet(Requests.CLOSE_OFFER);
		try {
			packet.getOutput().writeShort(id);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void send(int playerId, short code, int action) {
		Packet packet = new Packet(Requests.ORDER_ITEM);
		DataOutputStream out = packet.getOutput();
		try {
			// DataOutputStream writes these big-endian: a 4-byte id, a 2-byte code, then a 4-byte
			// action.
			out.writeInt(playerId);
			out.writeShort(code);
			out.writeInt(action);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void join(int id) {
		Network.sendInts(Requests.JOIN, new int[] {id});
	}

	public final void start(int id, boolean active) {
		Packet packet = new Packet(Requests.ACTIVE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(id);
			out.writeBoolean(active);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}
}
