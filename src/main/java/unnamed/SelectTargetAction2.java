package unnamed;

import multime.MultiME;

/**
 * Action for selecting a target.
 * Sends the target request to server.
 */
final class SelectTargetAction2 implements Action {
	/** Entry whose id is sent with the request. */
	private final Sprite stat;

	static {
		MultiME.classLoaded("kt");
	}

	SelectTargetAction2(Sprite stat) {
		this.stat = stat;
	}

	/**
	 * Sends target request to server via Network, with -1 when no unit is selected.
	 */
	public final void execute() {
		// The selected unit is read when the action runs, not when it was built. With no unit
		// selected, the target player is -1.
		if (HelpText.selectedUnit != null) {
			Network.getInstance().sendTarget(stat.id, HelpText.selectedUnit.playerId);
		} else {
			Network.getInstance().sendTarget(stat.id, -1);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kt");
	}

	public static void staticSuperCleaningRoutine() {}
}
