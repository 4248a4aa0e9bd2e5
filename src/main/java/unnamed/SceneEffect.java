package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The base of the effects drawn over the whole map (weather). The scene calls step once a
 * frame, render under the map's overlay and renderOverlay over it, and update to end the effect.
 * It holds no state of either copy, so it serves both (WeatherEffect2 | WeatherEffect).
 */
public abstract class SceneEffect {
	/** Set by the first update: the effect lets its particles run out instead of renewing them. */
	public boolean stopping;
	/** Set once the effect has ended; the scene then drops it. */
	public boolean finished;

	/**
	 * The first call asks the effect to end; a call while it is already ending (the effect calls it
	 * when its last particle is gone) finishes it.
	 */
	public void update() {
		if (stopping) {
			finished = true;
		}
		stopping = true;
	}

	public void step() {
	}

	public void render(Graphics g) {
	}

	public void renderOverlay(Graphics g) {
	}
}
