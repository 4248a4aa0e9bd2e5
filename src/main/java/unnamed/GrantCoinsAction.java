package unnamed;

import multime.MultiME;

final class GrantCoinsAction implements Action {
	private int amount;

	static {
		MultiME.classLoaded("dj");
	}

	public GrantCoinsAction() {
		// Every execute sends this fixed amount of 10000, with 0 as the second argument.
		amount = 10000;
	}

	public final void execute() {
		Network2.getInstance().grantCoins(this.amount, 0);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dj");
	}

	public static void staticSuperCleaningRoutine() {}
}
