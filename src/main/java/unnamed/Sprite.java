package unnamed;

/**
 * Copy A uses this one name for two records (twin of copy B's Sprite4): a skill or item of the map
 * menus (type, id, name, icon), kept in HelpText.items, and a line of text that scrolls sideways
 * when it is wider than its place (the canvas's tickers, the info panel).
 */
public class Sprite {
	/** 1 for the skills used on the selected unit, 0 for the others. */
	public int type;
	public int id;
	public String name;
	/** The icon's image id. */
	public int icon;

	public String label;
	/** The text's width in pixels. */
	public int textWidth;
	/** How far the text has scrolled; below 0 it waits, one frame a pixel, before it moves. */
	public int scrollX;
	/** The canvas frame from which a ticker shows. */
	public int startFrame;

	public Sprite() {
	}

	/** offset is where the scroll starts: callers pass minus the text's width. */
	public Sprite(String label, int offset) {
		this.label = label;
		this.textWidth = -offset;
		this.scrollX = offset;
	}

	/**
	 * Scrolls one pixel for a place view pixels wide. Once the end of the text has come into view,
	 * it goes back to the start after a wait of 20 frames.
	 */
	public void scroll(int view) {
		scrollX++;
		if (scrollX > textWidth - view) {
			scrollX = -20;
		}
	}
}
