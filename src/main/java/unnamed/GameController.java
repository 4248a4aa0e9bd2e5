/*
 * Sends copy B's requests about farm objects and other players to the server. Each method writes
 * its arguments, in parameter order, into one frame tagged with a Requests code, either by hand
 * into a DataStream that SocketClient sends or as an int array through Engine.sendInts. The single
 * instance holds no state, so calls may come in any order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy B's requests on objects and other players (twin of BattleService). Each call sends one
 * frame of Requests.
 */
public final class GameController {
	private static GameController instance;

	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
		}
		return instance;
	}

	/** One text command line. */
	public final void execute(String line) {
		DataStream packet = new DataStream(Requests.LOG);
		try {
			// writeUTF puts the text's two-byte encoded length before its bytes.
			packet.getOutput().writeUTF(line);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void applyCommand(int row, int col, int level) {
		// Row goes first, then column; selectObject sends column first.
		Engine.sendInts(Requests.PLACE, new int[] {row, col, level});
	}

	public final void selectObject(int col, int row, int level) {
		Engine.sendInts(Requests.DROP, new int[] {col, row, level});
	}

	public final void removeEntity(short id) {
		DataStream packet = new DataStream(Requests.CLOSE_OFFER);
		try {
			packet.getOutput().writeShort(id);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void performAction(int playerId, short kind, int action) {
		// Body layout: int playerId, short kind, int action, so 4 + 2 + 4 = 10 bytes after the
		// tag.
		DataStream packet = new DataStream(Requests.ORDER_ITEM);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(playerId);
			out.writeShort(kind);
			out.writeInt(action);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void interact(int objectId) {
		Engine.sendInts(Requests.JOIN, new int[] {objectId});
	}

	public final void setActive(int id, boolean active) {
		DataStream packet = new DataStream(Requests.ACTIVE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(id);
			// The flag goes out as one byte after the four-byte id.
			out.writeBoolean(active);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}
}
