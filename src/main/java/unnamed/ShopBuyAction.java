package unnamed;

import multime.MultiME;

/** Buys an item of the lobby shop. Twin: ShowItemAction (copy B). */
final class ShopBuyAction implements Action {
    static {
        MultiME.classLoaded("kd");
    }
	private LobbyShop screen;

	private final ItemEntry3 item;

	ShopBuyAction(LobbyShop screen, ItemEntry3 item) {
		this.screen = screen;
		this.item = item;
	}

	/**
	 * Hands the stored item to LobbyShop.use each time the action runs.
	 */
	public final void execute() {
		LobbyShop.use(this.item);
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("kd");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
