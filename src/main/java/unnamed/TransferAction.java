package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

/**
 * Copy B's confirm of the transfer form (MenuScreen), written from its twin ConfirmAction (copy
 * A): only when GameLogic.canTrade accepts the rows are the ids of the first two passed to
 * transfer. After that, the form is closed.
 */
final class TransferAction implements Action2 {
	private final Player[] targets;

	static {
		MultiME.classLoaded("ux");
	}

	TransferAction(Player[] targets) {
		this.targets = targets;
	}

	public final void show() {
		GameLogic.getInstance();
		if (GameLogic.canTrade(targets)) {
			Engine.getInstance().transfer(targets[0].getId(), targets[1].getId());
			StatusReporterAlt.closeMenu();
			MenuScreen.getInstance();
			StatusReporterAlt.popup = null;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ux");
	}

	public static void staticSuperCleaningRoutine() {}
}
