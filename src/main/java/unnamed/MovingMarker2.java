package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Copy A's twin of copy B's MovingMarker, written from it: the mark of the selection, which falls
 * onto what is selected and rests there.
 */
final class MovingMarker2 extends Drawable {
	static {
		MultiME.classLoaded("eb");
	}

	private final Pickup body;

	MovingMarker2(Pickup body) {
		this.body = body;
	}

	/**
	 * Position is scaled to screen pixels, and cellX and height give the rectangle's size.
	 */
	public final void paint(Graphics g) {
		Primitives.fillRect(((Actor) this.body).x * GameView.scale, ((Actor) this.body).y * GameView.scale,
				this.body.cellX, this.body.height, 5921542, g);
	}

	public final void update() {
		// Falls with growing speed until the timer (the resting height) is reached, then stops.
		if (((Actor) this.body).y < this.body.timer) {
			((Actor) this.body).x += this.body.cellY;
			((Actor) this.body).y += this.body.width;
			// width acts as the vertical speed, so y grows by 0, 1, 2 and so on from a zero start.
			++this.body.width;
		} else {
			// With both speeds zero, the marker stays at rest past the timer.
			this.body.cellY = 0;
			this.body.width = 0;
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("eb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
