package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Copy A's resource packs and menu icon sheet. A pack is the class-path folder /<pack>/ and an
 * entry is the image /<pack>/<entry>.png. Twin: ResourceLoader (copy B).
 */
final class Assets {
	/** The menu icon sheet, one icon per frame; its art is missing: a blank one-frame placeholder. */
	static FrameSheet icons = new FrameSheet(Image.createImage(1, 1), 1, 1);
	private static String pack;

	static void useGroup(String name) {
		pack = name;
	}

	/** The entry's image in the open pack; where its art is missing, a blank 1x1 image (as ImageCache gives). */
	static Image loadImage(String entry) {
		try {
			return Image.createImage("/" + pack + "/" + entry + ".png");
		} catch (IOException e) {
			return Image.createImage(1, 1);
		}
	}

	/** The entry's image in the open pack; where its art is missing, a clear one of the size given. */
	static Image loadImage(String entry, int width, int height) {
		try {
			return Image.createImage("/" + pack + "/" + entry + ".png");
		} catch (IOException e) {
			return Image.createRGBImage(new int[width * height], width, height, true);
		}
	}

	static void release() {
		pack = null;
	}
}
