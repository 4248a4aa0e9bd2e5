/*
 * Menu action bound at construction to one map object, which execute hands to
 * InventoryManager.remove; the final field keeps that target fixed.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class RemoveItemAction implements Action {

	private final MapObject target;

	static {
		MultiME.classLoaded("io");
	}

	RemoveItemAction(MapObject target) {
		this.target = target;
	}

	/**
	 * The selection is cleared before removal, and the menu then closes.
	 */
	public final void execute() {
		ScreenManager.select(null);
		InventoryManager.getInstance().remove(target);
		GameCore.closeMenu();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("io");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
