/*
 * Menu action that, when executed, asks HelpText to remove the stored item, identified by its
 * spriteType.
 */
package unnamed;

import multime.MultiME;

/**
 * Action to remove an equipped item.
 */
final class RemoveItemAction2 implements Action {
	/** Item being removed. */
	private final Item item;

	static {
		MultiME.classLoaded("la");
	}

	RemoveItemAction2(Item item) {
		this.item = item;
	}

	public final void execute() {
		HelpText.removeItem(item.spriteType);
	}

	/**
	 * Reports the same class tag as the static initializer.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("la");
	}

	public static void staticSuperCleaningRoutine() {}
}
