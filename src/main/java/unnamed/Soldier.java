package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's farm animal (twin of copy B's Unit): its care state, which the server fills, and the
 * wandering of the animal about the map. It idles for a while, picks a point near it, walks there
 * in a straight line and idles again. The pet Sprite2 extends it and replaces the choice of the
 * next point.
 */
public class Soldier extends Alignment {
	/** The animal's kind, 50 to 56. */
	public int typeId;
	/** The animal's index in the owner's farm, by which the server's requests name it. */
	public int memberId;
	/** Whether the animal can be fed now. */
	public boolean ready;
	/** Set while a selection for the animal waits for the server, since startTime. */
	public boolean waiting;
	public long startTime;
	/** The two treatments it needs. */
	public boolean[] needs = new boolean[2];
	/** 0 to 100. */
	public int health;
	/** Minutes since the animal was placed. */
	public int trainTime;
	/** Text shown above the animal, or null. */
	public TextLabel label;

	/** The point the animal walks to. */
	public Selection target = new Selection();
	/** Where the current walk started. */
	public int startX;
	public int startY;
	/** Frames left to idle before the next walk. */
	public int pauseTimer;
	/** Map pixels per step. */
	public int moveDistance = 1;
	/** Steps taken in the current walk. */
	public int moveStep;
	/** Direction of the walk in degrees, y up. */
	public int moveAngle;
	/** Length of the current walk. */
	public int maxDistance;

	/** Re-targets between walks. */
	public void tick() {
		updateWaypoint();
	}

	/**
	 * Picks the next point: up to 40 map pixels either side and 20 up or down, kept inside the map
	 * one axis at a time, as Sprite2 does.
	 */
	public void updateWaypoint() {
		target.x = x - 40 + MathUtil.random(80);
		target.y = y - 20 + MathUtil.random(40);
		if (target.x < 0) {
			target.x = 5;
		} else if (target.x > Config.mapWidth * Config.tileSize) {
			target.x = Config.mapWidth * Config.tileSize - 5;
		} else if (target.y < 0) {
			target.y = 5;
		} else if (target.y > Config.mapHeight * Config.tileSize - Config.tileSize) {
			target.y = Config.mapHeight * Config.tileSize - 30;
		}
	}

	/**
	 * The animation column advances every third frame. An idle animal counts its pause down, then
	 * faces its next point and walks (state 1) until it gets there.
	 */
	public void update() {
		if (GameCore.frameCount % 3 == 0) {
			frame++;
		}
		if (frame >= 12) {
			frame = 0;
		}
		if (state == 1) {
			advanceMove();
		} else if (pauseTimer > 0) {
			pauseTimer--;
		} else {
			updateWaypoint();
			facing = (byte) (target.x > x ? 0 : flipTransform);
			beginMove();
			state = 1;
		}
	}

	/** Starts a walk from here to the target. */
	public void beginMove() {
		startX = x;
		startY = y;
		moveAngle = MathUtil.angle(target.x - x, y - target.y);
		maxDistance = MathUtil.distance(x, y, target.x, target.y);
		moveStep = 1;
	}

	/**
	 * The position is worked out from the start of the walk each step (sine table x 1024), so
	 * rounding does not add up; past the length of the walk the animal idles.
	 */
	public void advanceMove() {
		x = startX + moveDistance * (moveStep * MathUtil.cos(MathUtil.angleIndex(moveAngle)) >> 10);
		y = startY + (-moveDistance * (moveStep * MathUtil.sin(MathUtil.angleIndex(moveAngle))) >> 10);
		moveStep++;
		if (MathUtil.distance(startX, startY, x, y) > maxDistance) {
			chooseNextMove();
		}
	}

	/** Idles (state 0) for 50 to 149 frames. */
	public void chooseNextMove() {
		state = 0;
		pauseTimer = 50 + MathUtil.random(100);
	}

	/**
	 * Draws the icon of the animal's kind standing at its position, then its label. The view is
	 * translated to the camera.
	 */
	public void render(Graphics g) {
		GraphicsUtil.drawIcon(g, Drawing.getTemplate(typeId).iconId, x * unitSize, y * unitSize, 33);
		if (label != null) {
			label.paint(g);
		}
	}
}
