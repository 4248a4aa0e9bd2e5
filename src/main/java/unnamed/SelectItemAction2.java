/*
 * Action holding a page index: executing it selects HelpText.pages[index] unless the session mode
 * is 2, in which case nothing happens.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

final class SelectItemAction2 implements Action {

	private final int index;

	static {
		MultiME.classLoaded("lh");
	}

	SelectItemAction2(int index) {
		this.index = index;
	}

	public final void execute() {
		if (GameMidlet.session.mode != 2)
			HelpText.select(HelpText.pages[index]);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lh");
	}

	public static void staticSuperCleaningRoutine() {}

}
