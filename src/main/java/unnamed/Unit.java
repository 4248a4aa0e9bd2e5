package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's farm animal (twin of copy A's Soldier): its care state, which the server fills, and
 * the wandering of the animal about the map. It idles for a while, picks a point near it, walks
 * there in a straight line and idles again. The pet Chaser extends it and replaces the choice of
 * the next point.
 */
public class Unit extends RoomInfo {
	/** The animal's kind, 50 to 56; not Entity.type, which is the actor type. */
	public int type;
	/** The animal's index in the owner's farm, by which the server's requests name it. */
	public int slot;
	/** Whether the animal can be fed now. */
	public boolean hungry;
	/** The two treatments it needs. */
	public boolean[] needs = new boolean[2];
	/** 0 to 100. */
	public int health;
	/** Minutes since the animal was placed. */
	public int age;
	/** Set while a selection for the animal waits for the server, since startTime. */
	public boolean waiting;
	public long startTime;
	/** Text shown above the animal, or null. */
	public TextBubble bubble;

	/** The point the animal walks to. */
	public Reward target = new Reward();
	/** Where the current walk started. */
	public int startX;
	public int startY;
	/** Frames left to idle before the next walk. */
	public int pauseTicks;
	/** Map pixels per step. */
	public int moveSpeed = 1;
	/** Steps taken in the current walk. */
	public int step;
	/** Direction of the walk in degrees, y up. */
	public int angle;
	/** Length of the current walk. */
	public int maxDistance;

	/** Re-targets between walks. */
	public void think() {
		clampTarget();
	}

	/**
	 * Picks the next point: up to 40 map pixels either side and 20 up or down, kept inside the map
	 * one axis at a time, as Chaser does.
	 */
	public void clampTarget() {
		target.x = x - 40 + RandomUtil.random(80);
		target.y = y - 20 + RandomUtil.random(40);
		if (target.x < 0) {
			target.x = 5;
		} else if (target.x > World.columns * 24) {
			target.x = World.columns * 24 - 5;
		} else if (target.y < 0) {
			target.y = 5;
		} else if (target.y > World.rows * 24 - 24) {
			target.y = World.rows * 24 - 30;
		}
	}

	/**
	 * The animation column advances every third frame. An idle animal counts its pause down, then
	 * faces its next point and walks (state 1) until it gets there.
	 */
	public void update() {
		if (StatusReporterAlt.tick % 3 == 0) {
			frameIndex++;
		}
		if (frameIndex >= 12) {
			frameIndex = 0;
		}
		if (state == 1) {
			moveAlongPath();
		} else if (pauseTicks > 0) {
			pauseTicks--;
		} else {
			clampTarget();
			transform = (byte) (target.x > x ? 0 : flipTransform);
			aimAtTarget();
			state = 1;
		}
	}

	/** Starts a walk from here to the target. */
	public void aimAtTarget() {
		startX = x;
		startY = y;
		angle = RandomUtil.angle(target.x - x, y - target.y);
		maxDistance = RandomUtil.distance(x, y, target.x, target.y);
		step = 1;
	}

	/**
	 * The position is worked out from the start of the walk each step (sine table x 1024), so
	 * rounding does not add up; past the length of the walk the animal idles.
	 */
	public void moveAlongPath() {
		x = startX + moveSpeed * (step * RandomUtil.cos(RandomUtil.toIndex(angle)) >> 10);
		y = startY + (-moveSpeed * (step * RandomUtil.sin(RandomUtil.toIndex(angle))) >> 10);
		step++;
		if (RandomUtil.distance(startX, startY, x, y) > maxDistance) {
			startPause();
		}
	}

	/** Idles (state 0) for 50 to 149 frames. */
	public void startPause() {
		state = 0;
		pauseTicks = 50 + RandomUtil.random(100);
	}

	/**
	 * Draws the icon of the animal's kind standing at its position, then its bubble. The view is
	 * translated to the camera.
	 */
	public void paint(Graphics g) {
		Drawer.drawImage(g, Monsters.getInfo(type).iconId, x * scale, y * scale, 33);
		if (bubble != null) {
			bubble.paint(g);
		}
	}
}
