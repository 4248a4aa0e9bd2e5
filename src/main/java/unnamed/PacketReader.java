package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Copy B's receive thread. It reads each frame (type, length high, length low, payload),
 * decrypting every byte once the key is in, counts the bytes and hands the frame to the listener.
 * The server's answer to -27 carries the key: from the next byte on, both ways are encrypted. A
 * connection that breaks while still wanted is closed and reported as lost.
 */
final class PacketReader implements Runnable {
	private final SocketClient client;

	PacketReader(SocketClient client) {
		this.client = client;
	}

	public final void run() {
		DataInputStream input = this.client.input;
		try {
			while (this.client.connected) {
				byte type = read(input);
				int high = read(input) & 0xFF;
				int length = high << 8 | read(input) & 0xFF;
				byte[] payload = new byte[length];
				input.readFully(payload);
				if (this.client.encrypted) {
					for (int i = 0; i < length; i++) {
						payload[i] = SocketClient.encryptByteOf(this.client, payload[i]);
					}
				}
				this.client.bytesReceived += 5 + length;
				if (type == Requests.HANDSHAKE) {
					this.client.key = payload;
					this.client.encrypted = true;
				}
				this.client.listener.onData(new DataStream(type, payload));
			}
		} catch (IOException e) {
			// A loop left from a connection already replaced by a new one leaves that one alone.
			if (this.client.connected && this.client.input == input) {
				SocketClient.resetClient(this.client);
				this.client.listener.onStop();
			}
		}
	}

	private byte read(DataInputStream input) throws IOException {
		byte b = input.readByte();
		return this.client.encrypted ? SocketClient.encryptByteOf(this.client, b) : b;
	}
}
