package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy A's account (twin of SessionManager): the login and password the game logs in with, kept
 * in the record store "account" as writeUTF(login), writeUTF(password).
 */
public final class Account {
	private static Account instance;
	public final Setting login = new Setting();
	public final Setting password = new Setting();

	public static Account getInstance() {
		if (instance == null) {
			instance = new Account();
		}
		return instance;
	}

	public final void save() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(this.login.get());
			out.writeUTF(this.password.get());
		} catch (IOException e) {
		}
		MathUtil.saveRecord("account", bytes.toByteArray());
	}

	/** Reads the stored login and password back; without a record both stay as they are. */
	public final void reload() {
		byte[] data = MathUtil.loadRecord("account");
		if (data != null) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			try {
				this.login.set(in.readUTF());
				this.password.set(in.readUTF());
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Called once the per-account state is reset, before connecting. The account holds nothing
	 * else for the game to take over: Network.connect gets the login and password itself.
	 */
	public final void apply() {
	}
}
