package unnamed;

import multime.MultiME;

/** Handles drop/discard item actions. */
final class DropAction implements Action {
	/** Type of drop action. */
	private final int kind;

	/** Second drop argument. */
	private final int x;

	/** Third drop argument. */
	private final int y;

	static {
		MultiME.classLoaded("ku");
	}

	DropAction(int kind, int x, int y) {
		this.kind = kind;
		this.x = x;
		this.y = y;
	}

	public final void execute() {
		// The arguments are forwarded unchanged to BattleService.drop, and this action itself
		// closes no menu.
		BattleService.getInstance().drop(kind, x, y);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ku");
	}

	public static void staticSuperCleaningRoutine() {}
}
