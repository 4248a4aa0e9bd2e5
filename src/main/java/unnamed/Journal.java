package unnamed;

/**
 * Copy B's hold on the popup window that is open over the map; it is closed before a room is
 * entered. Twin: PopupWindow (copy A).
 */
public class Journal {
	/** The open window, or null. */
	public static MenuBase active;

	/** Takes the window off the screen: the canvas drops a popup that is no longer visible. */
	public static void close() {
		active.visible = false;
	}

	/** Forgets the window. */
	public static void reset() {
		active = null;
	}
}
