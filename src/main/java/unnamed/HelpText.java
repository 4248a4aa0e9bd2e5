package unnamed;

import main.GameCore;

/** Copy A's game controller; the help it shows is the text popup's expanded hint. */
public class HelpText {
	/** Takes the help popup off the screen. */
	public static void hide() {
		GameCore.menu.visible = false;
	}

	/** Leaves help mode. */
	public static void reset() {
		GameCore.menu.expanded = false;
	}
}
