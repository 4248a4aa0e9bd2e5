package unnamed;

/**
 * A quest's definition: the item it asks for. The server fills these in. Serves both copies
 * (Drawing.getSpot in copy A, Monsters.getMonster in copy B).
 */
public class Quest {
	public short itemId;
}
