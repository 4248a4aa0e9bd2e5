package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Copy B's resource packs and menu icon sheet. A pack is the class-path folder /<pack>/ and an
 * entry is the image /<pack>/<entry>.png. Twin: Assets (copy A).
 */
final class ResourceLoader {
	/** The menu icon sheet, one icon per frame; its art is missing: a blank one-frame placeholder. */
	static TileSheet tiles = new TileSheet(Image.createImage(1, 1), 1, 1);
	private static String pack;

	static void open(String name) {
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

	static void close() {
		pack = null;
	}
}
