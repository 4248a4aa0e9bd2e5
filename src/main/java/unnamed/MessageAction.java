/*
 * Action holding one text that it shows through GameCore.showMessage each time it runs;
 * ItemUseAllAction passes one to a prompt.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class MessageAction implements Action {
	private String message;

	static {
		MultiME.classLoaded("dl");
	}

	public MessageAction(String message) {
		this.message = message;
	}

	public final void execute() {
		GameCore.showMessage(this.message);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dl");
	}

	public static void staticSuperCleaningRoutine() {}
}
