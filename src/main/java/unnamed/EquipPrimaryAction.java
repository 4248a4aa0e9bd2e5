package unnamed;

import multime.MultiME;

/**
 * Action to move an item to slot 1.
 */
final class EquipPrimaryAction implements Action {
	/** Item being equipped. */
	private final Item item;

	static {
		MultiME.classLoaded("ld");
	}

	EquipPrimaryAction(Item item) {
		this.item = item;
	}

	/**
	 * Sends a request to move the item to slot 1.
	 *
	 * @see InventoryManager#moveItem(int, int)
	 */
	public final void execute() {
		// Moves the item by id to slot 1. EquipSecondaryAction differs only in using slot 2.
		InventoryManager.getInstance().moveItem(item.spriteType, 1);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ld");
	}

	public static void staticSuperCleaningRoutine() {}
}
