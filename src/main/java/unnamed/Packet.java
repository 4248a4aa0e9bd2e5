package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Copy A's frame (twin of DataStream): the type-only constructor makes a request to write, the
 * data constructor a received frame to read.
 */
public final class Packet {
	public byte type;
	private ByteArrayOutputStream bytes = null;
	private DataOutputStream output = null;
	private DataInputStream input = null;

	public Packet(byte type) {
		this.type = type;
		this.bytes = new ByteArrayOutputStream();
		this.output = new DataOutputStream(this.bytes);
	}

	public Packet(byte type, byte[] data) {
		this.type = type;
		this.input = new DataInputStream(new ByteArrayInputStream(data));
	}

	/** What was written so far; empty, never null, when nothing was. */
	public final byte[] getPayload() {
		return this.bytes.toByteArray();
	}

	public final DataOutputStream getOutput() {
		return this.output;
	}

	public final DataInputStream getInput() {
		return this.input;
	}
}
