package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Copy B's images of the rope (RopeSwing): the float drawn on the rope, and the two-frame
 * animation shown at it once the rope comes in with a catch. Their art is missing, so both are
 * blank (transparent) placeholders.
 */
public final class Resources {
	private static Resources instance;
	public Image sheet;
	public TileSheet animation;

	public static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	private Resources() {
		this.sheet = Image.createRGBImage(new int[1], 1, 1, true);
		this.animation = new TileSheet(Image.createRGBImage(new int[2], 1, 2, true), 1, 1);
	}
}
