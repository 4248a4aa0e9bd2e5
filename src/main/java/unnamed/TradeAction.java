package unnamed;

import multime.MultiME;

/** Sends a trade request. */
final class TradeAction implements Action {
	/** Type of trade. */
	private final int kind;

	/** Second trade argument. */
	private final int x;

	/** Third trade argument. */
	private final int y;

	static {
		MultiME.classLoaded("ks");
	}

	TradeAction(int kind, int x, int y) {
		this.kind = kind;
		this.x = x;
		this.y = y;
	}

	public final void execute() {
		// The arguments go through unchanged. ItemCommandAction builds this action with target,
		// family and list index.
		BattleService.getInstance().trade(kind, x, y);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ks");
	}

	public static void staticSuperCleaningRoutine() {}
}
