package unnamed;

import java.util.Vector;

/**
 * Copy A's send queue: its thread writes the queued packets, oldest first, while the socket is
 * connected and the server's key is in (only the -27 handshake goes out in clear).
 */
final class PacketQueue implements Runnable {
	private final SocketManager manager;
	private final Vector packets = new Vector();

	PacketQueue(SocketManager manager) {
		this.manager = manager;
	}

	public final synchronized void send(Packet packet) {
		this.packets.addElement(packet);
		notify();
	}

	public final void run() {
		while (this.manager.connected) {
			Packet packet = next();
			if (packet != null) {
				SocketManager.sendPacket(this.manager, packet);
			}
		}
	}

	/** The oldest packet once frames are encrypted, or null after waiting up to 50 ms. */
	private synchronized Packet next() {
		if (this.manager.encryptionEnabled && this.packets.size() > 0) {
			Packet packet = (Packet) this.packets.elementAt(0);
			this.packets.removeElementAt(0);
			return packet;
		}
		try {
			wait(50L);
		} catch (InterruptedException e) {
		}
		return null;
	}
}
