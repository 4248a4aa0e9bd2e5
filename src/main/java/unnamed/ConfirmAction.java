/*
 * Menu action that, once HelpText.canConfirm accepts the targets, asks Network to transfer between
 * the values of the first and second target, then closes the menu and any popup; otherwise it does
 * nothing.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class ConfirmAction implements Action {

	private final MenuItem2[] targets;

	static {
		MultiME.classLoaded("in");
	}

	ConfirmAction(MenuItem2[] targets) {
		this.targets = targets;
	}

	public final void execute() {
		HelpText.getInstance();
		if(HelpText.canConfirm(targets)) {
			Network.getInstance().transfer(targets[0].getValue(), targets[1].getValue());
			GameCore.closeMenu();
			OptionsMenu.getInstance();
			GameCore.activePopup = null;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("in");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
