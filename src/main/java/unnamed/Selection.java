package unnamed;

/**
 * Copy A's point record: x, y and a third value (a map marker's drift speed and image, the value
 * of a choice). Twin: Reward (copy B).
 */
public class Selection {
	public int x;
	public int y;
	public int frame;

	public Selection() {
	}

	public Selection(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Selection(int x, int y, int frame) {
		this.x = x;
		this.y = y;
		this.frame = frame;
	}
}
