package unnamed;

/**
 * Copy B's base of the objects placed on the map: tiles, signs and timers (twin of copy A's
 * MapEntity).
 */
public abstract class Sprite3 extends Entity {
	/** The object's id: its image and, for 846 and 1029, what it shows. */
	public int objectId;
	/** Width of the object's image, kept from its last paint. */
	public int width;

	public Sprite3(byte type) {
		this.type = type;
	}

	public Sprite3(int objectId, int x, int y, int type) {
		this.objectId = objectId;
		this.x = x;
		this.y = y;
		this.type = (byte) type;
	}
}
