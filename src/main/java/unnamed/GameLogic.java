package unnamed;

import main.StatusReporterAlt;

/** Copy B's game controller; the help it shows is the text popup's expanded hint. */
public class GameLogic {
	/** Takes the help popup off the screen. */
	public static void closeMenus() {
		StatusReporterAlt.popupMenu.visible = false;
	}

	/** Leaves help mode. */
	public static void refresh() {
		StatusReporterAlt.popupMenu.expanded = false;
	}
}
