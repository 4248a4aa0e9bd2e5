package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Copy B's request that marks an item kind for slot 1 or 2: one frame of Requests.MARK. */
public final class MarkService {
	private static MarkService instance;

	public static MarkService getInstance() {
		if (instance == null) {
			instance = new MarkService();
		}
		return instance;
	}

	public final void setMark(short kind, int slot) {
		DataStream packet = new DataStream(Requests.MARK);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeShort(kind);
			out.writeInt(slot);
		} catch (IOException e) {
		}
		SocketClient.getInstance().send(packet);
	}
}
