package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Copy B's account (twin of Account): the login and password the game logs in with, kept in the
 * record store "account" as writeUTF(login), writeUTF(password).
 */
public class SessionManager {
	private static SessionManager instance;
	public final Setting username = new Setting();
	public final Setting serverAddress = new Setting();

	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	public final void prepare() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(this.username.get());
			out.writeUTF(this.serverAddress.get());
		} catch (IOException e) {
		}
		RandomUtil.save("account", bytes.toByteArray());
	}

	/** Reads the stored login and password back; without a record both stay as they are. */
	public final void resetState() {
		byte[] data = RandomUtil.load("account");
		if (data != null) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			try {
				this.username.set(in.readUTF());
				this.serverAddress.set(in.readUTF());
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Called once the per-account state is reset, before connecting. The account holds nothing
	 * else for the game to take over: Engine.start gets the login and password itself.
	 */
	public final void loadAll() {
	}
}
