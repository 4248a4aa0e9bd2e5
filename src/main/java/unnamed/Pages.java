/*
 * Its lazily made single instance writes pageId and id into a fresh frame and passes it to the
 * socket client to send.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Copy B's skill request (twin of SkillService): one frame of Requests.SKILL. */
public final class Pages {
	private static Pages instance;

	public static Pages getInstance() {
		if (instance == null) {
			instance = new Pages();
		}
		return instance;
	}

	public final void setPage(int pageId, short id) {
		DataStream packet = new DataStream(Requests.SKILL);
		DataOutputStream out = packet.getOutput();
		try {
			// Six payload bytes: a big-endian int, then a short.
			out.writeInt(pageId);
			out.writeShort(id);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}
}
