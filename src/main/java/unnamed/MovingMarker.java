package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The mark of the selection in the area scene (AreaScene2), which falls onto what is selected and
 * rests there. Twin: MovingMarker2 (copy A).
 */
final class MovingMarker extends Renderable {
	static {
		MultiME.classLoaded("qh");
	}

	private final Actor2 body;

	MovingMarker(Actor2 body) {
		this.body = body;
	}

	/**
	 * Position is scaled to screen pixels, and length and depth give the rectangle's size.
	 */
	public final void draw(Graphics g) {
		ListMenu.fillArea(this.body.x * UiConstants.scale, this.body.y * UiConstants.scale,
				this.body.length, this.body.depth, 5921542, g);
	}

	public final void update() {
		// Falls with growing speed until the limit is reached, then stops.
		if (this.body.y < this.body.limit) {
			this.body.x += this.body.dx;
			this.body.y += this.body.width;
			// width acts as the vertical speed, so y grows by 0, 1, 2 and so on from a zero start.
			++this.body.width;
		} else {
			// With both speeds zero, the marker stays at rest past the limit.
			this.body.dx = 0;
			this.body.width = 0;
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
