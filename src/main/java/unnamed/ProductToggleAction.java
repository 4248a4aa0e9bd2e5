package unnamed;

import multime.MultiME;

final class ProductToggleAction implements Action {
	private GameState owner;
	private final ItemEntry3 product;
	private final ObjectInfo stats;

	static {
		MultiME.classLoaded("do");
	}

	ProductToggleAction(GameState owner,
			ItemEntry3 product, ObjectInfo stats) {
		this.owner = owner;
		this.product = product;
		this.stats = stats;
	}

	public final void execute() {
		// Does nothing without Config.current. Otherwise it sends 0 when stats.kind is 1 and 1
		// for any other state.
		if (Config.current != null)
			GameState.applyProduct(this.product,
					this.stats.kind == 1 ? 0 : 1);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("do");
	}

	public static void staticSuperCleaningRoutine() {}
}
