package unnamed;

/**
 * Copy B's common base of the creatures on the map, the animals, the pet and the player avatars
 * (twin of copy A's Alignment): the id the server knows them by, the name, the owner's id, the
 * animation column and the facing.
 */
public abstract class RoomInfo extends Entity {
	/** The drawRegion transform of a creature that faces left (Sprite.TRANS_MIRROR). */
	public static final int flipTransform = 2;
	public int id;
	public String name = "";
	/** The id of the player the creature belongs to. */
	public int roomId;
	/** Animation column, 0 to 11. */
	public int frameIndex;
	/** 0 facing right, flipTransform facing left. */
	public byte transform;
}
