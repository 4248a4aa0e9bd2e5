package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy B's requests on the player's things: an item kind marked for slot 1 or 2 (Requests.MARK),
 * and the pieces of the home being decorated: add, move, remove (twin of copy A's
 * InventoryManager). Each is one frame.
 */
public final class MarkService {
	private static MarkService instance;

	public static MarkService getInstance() {
		if (instance == null) {
			instance = new MarkService();
		}
		return instance;
	}

	public final void setMark(short kind, int slot) {
		DataStream packet = new DataStream(Requests.MARK);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(kind);
			out.writeInt(slot);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	/** A new piece at its place. */
	public final void add(MapObject2 piece) {
		sendPiece(Requests.PIECE_ADD, piece);
	}

	/** The piece with this frame at (x, y) moves to the cell (col, row). */
	public final void place(int frame, int x, int y, int col, int row, int layer) {
		DataStream packet = new DataStream(Requests.PIECE_MOVE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(frame);
			out.writeInt(x);
			out.writeInt(y);
			out.writeInt(col);
			out.writeInt(row);
			out.writeByte(layer);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}

	public final void remove(MapObject2 piece) {
		sendPiece(Requests.PIECE_REMOVE, piece);
	}

	/** A frame of the type with the piece's frame and place. */
	private static void sendPiece(byte type, MapObject2 piece) {
		DataStream packet = new DataStream(type);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(piece.spriteId);
			out.writeInt(piece.x);
			out.writeInt(piece.y);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}
}
