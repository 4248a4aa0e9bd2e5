/*
 * Sends one SKILL frame naming a player and a skill, and reads nothing back; the lazily made
 * singleton holds no state.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Copy A's skill request (twin of Pages): one frame of Requests.SKILL. */
public final class SkillService {
	private static SkillService instance;

	public static SkillService getInstance() {
		if (instance == null) {
			instance = new SkillService();
		}
		return instance;
	}

	public final void useSkill(int playerId, short skillId) {
		Packet packet = new Packet(Requests.SKILL);
		DataOutputStream out = packet.getOutput();
		try {
			out.writeInt(playerId);
			// The body is a 4-byte player id, then a 2-byte skill id.
			out.writeShort(skillId);
		} catch (IOException e) {
		}
		SocketManager.getInstance().send(packet);
	}
}
