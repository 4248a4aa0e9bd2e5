package unnamed;

import java.util.Vector;

/**
 * Copy B's send queue: its thread writes the queued frames, oldest first, while the socket is
 * connected and the server's key is in (only the -27 handshake goes out in clear).
 */
final class PacketSender implements Runnable {
	private final SocketClient client;
	private final Vector packets = new Vector();

	PacketSender(SocketClient client) {
		this.client = client;
	}

	public final synchronized void enqueue(DataStream packet) {
		this.packets.addElement(packet);
		notify();
	}

	public final void run() {
		while (this.client.connected) {
			DataStream packet = next();
			if (packet != null) {
				SocketClient.sendPacket(this.client, packet);
			}
		}
	}

	/** The oldest frame once frames are encrypted, or null after waiting up to 50 ms. */
	private synchronized DataStream next() {
		if (this.client.encrypted && this.packets.size() > 0) {
			DataStream packet = (DataStream) this.packets.elementAt(0);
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
