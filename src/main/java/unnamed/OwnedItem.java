package unnamed;

/**
 * Copy B's item that a player carries or wears: its id, how far it is worn and a note. The server
 * fills these in. Twin: ItemEntry2 (copy A); copy B's files called it ItemEntry.
 */
public class OwnedItem {
	public short itemId;
	/** The used-up share, 0 to 100 percent. */
	public int usedPercent;
	public String note;
	/** Its action (an index into Strings2.actionLabels) and the value that the action sends. */
	public byte action;
	public int amount;

	public OwnedItem() {
	}

	public OwnedItem(short itemId) {
		this.itemId = itemId;
	}
}
