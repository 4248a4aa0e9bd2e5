package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's per-account flags that a new login clears (twin of RoomRenderer.ready, selected), the
 * soft-key bar of the lobby screens (RoomListScreen, TableListScreen) and the choice of room names.
 */
public final class SessionState {
	public static boolean connected;
	public static int retries;
	/** The rooms are named from Strings.ROOM_NAMES_ALT instead of ROOM_NAMES. */
	public static boolean useAltNames;

	/** On entering a lobby screen: a tap that opened it presses none of its soft keys. */
	public static void prepare() {
		GameCore.clearPointer();
	}

	/** The bar, last in the screen's paint, from the whole screen whatever the list translated. */
	public static void draw(Graphics g, MenuItem left, MenuItem right, MenuItem center) {
		GameCore.drawHud(g);
		GameCore.drawSoftKeys(g, left, center, right);
	}
}
