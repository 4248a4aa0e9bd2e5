package unnamed;

/**
 * Copy A's item that a player carries or wears: its id, how far it is worn and a note. The server
 * fills these in. Twin: OwnedItem (copy B).
 */
public class ItemEntry2 {
	public short itemId;
	/** The used-up share, 0 to 100 percent. */
	public int durability;
	public String note;
	/** Its action (an index into Strings.actionLabels) and the value that the action sends. */
	public byte action;
	public int amount;

	public ItemEntry2() {
	}

	public ItemEntry2(short itemId) {
		this.itemId = itemId;
	}
}
