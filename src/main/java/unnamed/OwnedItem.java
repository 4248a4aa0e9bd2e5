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

	public OwnedItem() {
	}

	public OwnedItem(short itemId) {
		this.itemId = itemId;
	}
}
