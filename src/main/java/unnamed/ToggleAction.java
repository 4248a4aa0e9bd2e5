/*
 * Menu action that calls ToggleHost.toggle on the host it was built with.
 */
package unnamed;

import multime.MultiME;

final class ToggleAction implements Action2 {
	static {
		MultiME.classLoaded("qo");
	}

	private ToggleHost owner;

	ToggleAction(ToggleHost owner) {
		this.owner = owner;
	}

	public final void show() {
		ToggleHost.toggle(this.owner);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
