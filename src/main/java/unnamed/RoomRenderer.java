package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's soft-key bar of the lobby screens (RoomSelectScreen, WaitingRoomScreen) and the choice
 * of room names; also the per-account lobby state that a new login clears (twin of copy A's
 * SessionState).
 */
public final class RoomRenderer {
	public static boolean ready;
	public static int selected;
	/** The rooms are named from Strings.ROOM_NAMES_ALT instead of ROOM_NAMES. */
	public static boolean useAltNames;

	/** On entering a lobby screen: a tap that opened it presses none of its soft keys. */
	public static void prepare() {
		StatusReporterAlt.closePopup();
	}

	/** The bar, last in the screen's paint, from the whole screen whatever the list translated. */
	public static void draw(Graphics g, MenuItem3 left, MenuItem3 right, MenuItem3 center) {
		StatusReporterAlt.resetGraphics(g);
		StatusReporterAlt.drawSoftKeys(g, left, center, right);
	}
}
