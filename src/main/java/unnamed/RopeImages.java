package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Copy A's images of the rope (FishingLine): the float drawn on the rope, and the two-frame
 * animation shown at it once the rope comes in with a catch. Their art is missing, so both are
 * blank (transparent) placeholders. Twin: Resources (copy B).
 */
public final class RopeImages {
	private static RopeImages instance;
	public Image sheet;
	public FrameSheet animation;

	public static RopeImages getInstance() {
		if (instance == null) {
			instance = new RopeImages();
		}
		return instance;
	}

	private RopeImages() {
		this.sheet = Image.createRGBImage(new int[1], 1, 1, true);
		this.animation = new FrameSheet(Image.createRGBImage(new int[2], 1, 2, true), 1, 1);
	}
}
