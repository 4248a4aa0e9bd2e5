/*
 * Confirm action over a pair of menu items: when HelpText.canConfirm accepts them, it submits
 * their two values through the Network singleton, closes the menu and clears the active popup.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class ConfirmAction3 implements Action {

	private final MenuItem2[] targets;

	static {
		MultiME.classLoaded("ll");
	}

	ConfirmAction3(MenuItem2[] targets) {
		this.targets = targets;
	}

	public final void execute()	{
		if (HelpText.canConfirm(targets)) {
			// Needs at least two targets, since only the first two values are sent.
			Network.getInstance().submit(targets[0].getValue(), targets[1]
				.getValue());
			GameCore.closeMenu();
			OptionsMenu.getInstance();
			GameCore.activePopup = null;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ll");
	}

	public static void staticSuperCleaningRoutine() {}

}
