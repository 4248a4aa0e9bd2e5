package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

/** Shows a menu holding the parent item and a main-menu entry. */
final class OpenPanelAction implements Action {
	/** Parent menu item being expanded. */
	private final MenuItem parent;

	static {
		MultiME.classLoaded("kh");
	}

	OpenPanelAction(MenuItem parent) {
		this.parent = parent;
	}

	public final void execute() {
		// A new list is built on each run, with the parent item first and a main-menu entry
		// second.
		Vector vector = new Vector();
		vector.addElement(parent);

		MenuItem activeMenuItem = new MenuItem(Strings.mainMenuLabel, new ShowMainMenuAction());
		vector.addElement(activeMenuItem);
		GameCore.menu.show(vector, 0);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kh");
	}

	public static void staticSuperCleaningRoutine() {}
}
