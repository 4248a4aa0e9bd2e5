package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Copy A's receive thread. It reads each frame (type, length high, length low, payload),
 * decrypting every byte once the key is in, counts the bytes and hands the frame to the listener.
 * The server's answer to -27 carries the key: from the next byte on, both ways are encrypted. A
 * connection that breaks while still wanted is closed and reported as lost.
 */
final class ReceiveLoop implements Runnable {
	private final SocketManager manager;

	ReceiveLoop(SocketManager manager) {
		this.manager = manager;
	}

	public final void run() {
		DataInputStream input = this.manager.input;
		try {
			while (this.manager.connected) {
				byte type = read(input);
				int high = read(input) & 0xFF;
				int length = high << 8 | read(input) & 0xFF;
				byte[] payload = new byte[length];
				input.readFully(payload);
				if (this.manager.encryptionEnabled) {
					for (int i = 0; i < length; i++) {
						payload[i] = SocketManager.encryptFor(this.manager, payload[i]);
					}
				}
				this.manager.sendCount += 5 + length;
				if (type == Requests.HANDSHAKE) {
					this.manager.key = payload;
					this.manager.encryptionEnabled = true;
				}
				this.manager.listener.onData(new Packet(type, payload));
			}
		} catch (IOException e) {
			// A loop left from a connection already replaced by a new one leaves that one alone.
			if (this.manager.connected && this.manager.input == input) {
				SocketManager.disconnectFrom(this.manager);
				this.manager.listener.onConnectionLost();
			}
		}
	}

	private byte read(DataInputStream input) throws IOException {
		byte b = input.readByte();
		return this.manager.encryptionEnabled ? SocketManager.encryptFor(this.manager, b) : b;
	}
}
