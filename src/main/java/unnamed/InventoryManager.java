package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy A's requests on the player's things: an item into quick slot 1 or 2 (twin of copy B's
 * MarkService), and the pieces of the home being decorated: add, move, remove. Each is one frame.
 */
public final class InventoryManager {
	private static InventoryManager instance;

	public static InventoryManager getInstance() {
		if (instance == null) {
			instance = new InventoryManager();
		}
		return instance;
	}

	public final void moveItem(int id, int slot) {
		Packet packet = new Packet(Requests.MARK);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(id);
			out.writeInt(slot);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	/** A new piece at its place. */
	public final void add(MapObject piece) {
		sendPiece(Requests.PIECE_ADD, piece);
	}

	/** The piece with this frame at (x, y) moves to the cell (col, row). */
	public final void place(int frame, int x, int y, int col, int row, int alpha) {
		Packet packet = new Packet(Requests.PIECE_MOVE);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(frame);
			out.writeInt(x);
			out.writeInt(y);
			out.writeInt(col);
			out.writeInt(row);
			out.writeByte(alpha);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}

	public final void remove(MapObject piece) {
		sendPiece(Requests.PIECE_REMOVE, piece);
	}

	/** A frame of the type with the piece's frame and place. */
	private static void sendPiece(byte type, MapObject piece) {
		Packet packet = new Packet(type);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(piece.frame);
			out.writeInt(((Actor) piece).x);
			out.writeInt(((Actor) piece).y);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}
}
