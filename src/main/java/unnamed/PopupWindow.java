package unnamed;

/**
 * Copy A's hold on the popup window that is open over the map; it is closed before a room is
 * entered. Twin: Journal (copy B).
 */
public class PopupWindow {
	/** The open window, or null. */
	public static BasePopup current;

	/** Takes the window off the screen: the canvas drops a popup that is no longer visible. */
	public static void close() {
		current.visible = false;
	}

	/** Forgets the window. */
	public static void clear() {
		current = null;
	}
}
