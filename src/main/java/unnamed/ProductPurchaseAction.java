/*
 * Action bound to one product that passes it to GameState.applyProduct, with 1 as the second
 * argument, each time it runs.
 */
package unnamed;

import multime.MultiME;

final class ProductPurchaseAction implements Action {
	private GameState owner;
	private final ItemEntry3 product;

	static {
		MultiME.classLoaded("dk");
	}

	ProductPurchaseAction(GameState owner, ItemEntry3 product) {
		this.owner = owner;
		this.product = product;
	}

	public final void execute() {
		GameState.applyProduct(this.product, 1);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dk");
	}

	public static void staticSuperCleaningRoutine() {}
}
