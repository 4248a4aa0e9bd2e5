package unnamed;

import multime.MultiME;

/**
 * Action to move an item to slot 2.
 */
final class EquipSecondaryAction implements Action {
	/** Item being equipped. */
	private final Item item;

	static {
		MultiME.classLoaded("le");
	}

	EquipSecondaryAction(Item item) {
		this.item = item;
	}

	/**
	 * Sends a request to move the item to slot 2.
	 *
	 * @see InventoryManager#moveItem(int, int)
	 */
	public final void execute() {
		// Sends the same request as EquipPrimaryAction but with slot 2. Only the id is sent.
		InventoryManager.getInstance().moveItem(item.spriteType, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("le");
	}

	public static void staticSuperCleaningRoutine() {}
}
