package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Copy A's screen metrics: the pixel scale and the sizes derived from it and from the fonts. The
 * canvas calls setup once at start, before any entity class loads (Actor copies scale when it
 * loads). Twin: UiConstants (copy B).
 */
public class GameView {
	/** 1, or 2 on screens at least 400 wide and 320 high. */
	public static int scale;
	/** Line height of the main font. */
	public static int lineHeight;
	/** Line height of the small font: a small line drawn above a main line sits this far up. */
	public static int textOffset;
	/** Line height of the item-name font. */
	public static int itemFontHeight;
	/** Gap between a panel's title and its first line. */
	public static int margin;
	/** Half the height of a menu's tab row. */
	public static int tabHalfHeight;

	/**
	 * Scale 2 needs room for panels 200 * scale wide (WaitingRoomScreen) and for the level message
	 * at y 290 (PlayScreen); smaller screens draw at scale 1.
	 */
	public static void setup(int screenWidth, int screenHeight) {
		scale = screenWidth >= 400 && screenHeight >= 320 ? 2 : 1;
		lineHeight = Font.getDefaultFont().getHeight();
		textOffset = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
		itemFontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight();
		margin = 4 * scale;
		tabHalfHeight = (lineHeight >> 1) + 2 * scale;
	}
}
