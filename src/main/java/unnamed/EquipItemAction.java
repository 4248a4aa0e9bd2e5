package unnamed;

import multime.MultiME;

/**
 * Action that equips an item and refreshes the message box.
 */
final class EquipItemAction implements Action {
	/** Reference back to the item being equipped. */
	private final Item item;

	static {
		MultiME.classLoaded("kq");
	}

	EquipItemAction(Item item) {
		this.item = item;
	}

	/**
	 * Resets the help panel and equips the associated item.
	 *
	 * @see HelpText#equipItem(int)
	 */
	public final void execute() {
		// The panel is reset before equipping and the message box is refreshed after, so the box
		// shows the new state.
		HelpText.resetPanel();
		HelpText.equipItem(item.spriteType);
		// Refresh the message box to reflect changes
		MessageBox.getInstance().refresh();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kq");
	}

	public static void staticSuperCleaningRoutine() {}
}
