package unnamed;

/**
 * Copy B's point record: x, y and a third value (a rope segment's phase, a hook's offset, the id
 * of a reward lying on the farm). Twin: Selection (copy A).
 */
public class Reward {
	public int x;
	public int y;
	public int phase;

	public Reward() {
	}

	public Reward(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Reward(int x, int y, int phase) {
		this.x = x;
		this.y = y;
		this.phase = phase;
	}
}
