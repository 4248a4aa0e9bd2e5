/*
 * Wraps a typed byte buffer used either for writing or for reading. The constructor taking only a
 * type builds an in-memory output stream, the one taking a byte array builds an input stream over
 * it, and the empty constructor builds neither. Writers fill getOutput and collect the result with
 * toByteArray, readers consume getInput, and close shuts whichever side exists.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import multime.MultiME;

public final class DataStream {
	static {
		MultiME.classLoaded("qk");
	}

	public byte type;
	private ByteArrayOutputStream bytes = null;
	private DataOutputStream output = null;
	private ByteArrayInputStream byteIn = null;
	private DataInputStream input = null;

	public DataStream() {
	}

	public DataStream(byte type) {
		this.type = type;
		this.bytes = new ByteArrayOutputStream();
		this.output = new DataOutputStream(this.bytes);
	}

	public DataStream(byte type, byte[] data) {
		this.type = type;
		this.byteIn = new ByteArrayInputStream(data);
		this.input = new DataInputStream(this.byteIn);
	}

	/**
	 * Needs the writing constructor; on the other instances bytes stays null.
	 */
	public final byte[] toByteArray() {
		return this.bytes.toByteArray();
	}

	public final DataInputStream getInput() {
		return this.input;
	}

	public final DataOutputStream getOutput() {
		return this.output;
	}

	public final void close() {
		try {
			if (this.input != null) {
				this.input.close();
			}

			if (this.output == null) {
				return;
			}

			this.output.close();
			return;
		} catch (IOException error) {
			return;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
