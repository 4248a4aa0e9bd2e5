/*
 * Menu action that sends action 0 with argument -1 through the server client singleton; it keeps
 * no state.
 */
package unnamed;

import multime.MultiME;

final class CloseMenuAction implements Action2 {
	static {
		MultiME.classLoaded("px");
	}

	public final void show() {
		ServerClient.getInstance().sendAction(0, -1);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("px");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
