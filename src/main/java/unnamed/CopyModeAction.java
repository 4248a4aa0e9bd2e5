package unnamed;

import main.GameMidlet;

import multime.MultiME;

final class CopyModeAction implements Action {
	static {
		MultiME.classLoaded("dh");
	}

	public final void execute() {
		// Copies the help selection's mode into the midlet session.
		GameMidlet.session.mode = HelpText.selection.mode;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dh");
	}

	public static void staticSuperCleaningRoutine() {}
}
