package unnamed;

/**
 * Copy A's base of the objects placed on the map: tiles, signs and timers (twin of copy B's
 * Sprite3).
 */
public abstract class MapEntity extends Actor {
	/** The object's id: its image and, for 846 and 1029, what it shows. */
	public int tileId;
	/** Width of the object's image, kept from its last paint. */
	public int width;

	public MapEntity(byte actorType) {
		this.actorType = actorType;
	}

	public MapEntity(int tileId, int x, int y, int actorType) {
		this.tileId = tileId;
		this.x = x;
		this.y = y;
		this.actorType = (byte) actorType;
	}
}
