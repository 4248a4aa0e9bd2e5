package unnamed;

/**
 * The definition of an object type (ids 50 to 99: animals and the things a farm holds), also a
 * shop template with its level, price range and description. The server fills these in;
 * Monsters.getInfo (copy B) and Drawing.getTemplate (copy A) look them up. Serves both copies
 * (copy A's files called it Entity).
 */
public class ObjectInfo {
	public short id;
	public String displayName;
	public String description;
	public short level;
	/** The low and high ends of the price range. */
	public int[] stats = new int[2];
	/** 1 and 2 name two groups; the recipe card puts a different prefix before each. */
	public byte category;
	/** 1 is the state that a toggle turns off. */
	public byte kind;
	public short iconId;
	/** Minutes an animal of this type needs to grow. */
	public int growTime;
}
