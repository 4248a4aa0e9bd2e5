/*
 * Action bound to one member that hands its owner and that member to GameState.selectTarget when
 * run.
 */
package unnamed;

import multime.MultiME;

final class SelectTargetAction implements Action {
	private GameState owner;
	private final Member target;

	static {
		MultiME.classLoaded("dg");
	}

	SelectTargetAction(GameState owner, Member target) {
		this.owner = owner;
		this.target = target;
	}

	public final void execute() {
		GameState.selectTarget(this.owner, this.target);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dg");
	}

	public static void staticSuperCleaningRoutine() {}
}
