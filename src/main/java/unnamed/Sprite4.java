package unnamed;

/**
 * Copy B uses this one name for two records (twin of copy A's Sprite): a skill or item of the map
 * menus (kind, id, name, icon), kept in GameLogic.gauges, and a line of text that scrolls sideways
 * when it is wider than its place (the canvas's tickers, the info panel).
 */
public class Sprite4 {
	/** 1 for the skills used on the selected unit, 0 for the others. */
	public int kind;
	public int id;
	public String name;
	/** The icon's image id. */
	public int label;

	public String text;
	/** The text's width in pixels. */
	public int width;
	/** How far the text has scrolled; below 0 it waits, one frame a pixel, before it moves. */
	public int scrollOffset;
	/** The canvas frame from which a ticker shows. */
	public int yPos;

	public Sprite4() {
	}

	/** offset is where the scroll starts: callers pass minus the text's width. */
	public Sprite4(String text, int offset) {
		this.text = text;
		this.width = -offset;
		this.scrollOffset = offset;
	}

	/**
	 * Scrolls one pixel for a place view pixels wide. Once the end of the text has come into view,
	 * it goes back to the start after a wait of 20 frames.
	 */
	public void setWidth(int view) {
		scrollOffset++;
		if (scrollOffset > width - view) {
			scrollOffset = -20;
		}
	}
}
