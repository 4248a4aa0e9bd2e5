/*
 * Hands the item given at construction to the static Inventory.use each time the action is shown.
 */
package unnamed;

import multime.MultiME;

final class ShowItemAction implements Action2 {
    static {
        MultiME.classLoaded("wp");
    }

	private Inventory screen;
	private final EntityRecord item;

	ShowItemAction(Inventory screen, EntityRecord item) {
		this.screen = screen;
		this.item = item;
	}

	public final void show() {
		// Each show passes the same captured item, so repeated selections use it again.
		Inventory.use(this.item);
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wp");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
