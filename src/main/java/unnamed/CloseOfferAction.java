package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action to cancel an item offer.
 * Notifies server and closes the menu.
 */
final class CloseOfferAction implements Action {
	/** Offer being closed. */
	private final ItemEntry3 offer;

	static {
		MultiME.classLoaded("kz");
	}

	CloseOfferAction(ItemEntry3 offer) {
		this.offer = offer;
	}

	/**
	 * Notifies server that offer is cancelled and closes menu.
	 */
	public final void execute() {
		// Only the offer id is sent, and the menu closes straight after the call.
		BattleService.getInstance().closeOffer(offer.id);
		GameCore.closeMenu();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kz");
	}

	public static void staticSuperCleaningRoutine() {}
}
