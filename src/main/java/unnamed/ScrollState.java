package unnamed;

import main.StatusReporterAlt;

/**
 * Copy B's scroller of the lists that run below the screen (the canvas's scroller: the room and
 * seat lists), and the scroll position that they and the item screen's grid are drawn at
 * (scrollY). setLayout gives it the list's cells and the view's height; scrollTo brings an entry
 * into view.
 */
public final class ScrollState {
	/** How far the list is scrolled up, in pixels. */
	public static int scrollY;
	/** Cleared when the list's screen is left; set by setLayout. */
	public boolean enabled;
	/** Where the list's first cell lies, and its cells' size (LobbyPainter draws the list there). */
	int left;
	int top;
	int itemWidth;
	int itemHeight;
	private int contentWidth;
	private int viewHeight;

	/**
	 * The list at left, top in cells of itemWidth by itemHeight, contentWidth by contentHeight in
	 * all, shown in a view of viewWidth by viewHeight; count entries. The scroll starts at the top.
	 * The soft-key bar, drawn over the foot of the view, hides the rows under it: scrollTo keeps
	 * the entry above it.
	 */
	public void setLayout(int left, int top, int itemWidth, int itemHeight, int contentWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
		this.left = left;
		this.top = top;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.contentWidth = contentWidth;
		this.viewHeight = viewHeight - StatusReporterAlt.bottomBarHeight;
		scrollY = 0;
		enabled = true;
	}

	/** Cells in a row. */
	int columns() {
		return contentWidth / itemWidth;
	}

	/** Scrolls as little as it takes to show the entry's row whole. */
	public void scrollTo(int index) {
		if (!enabled) {
			return;
		}
		int y = index / columns() * itemHeight;
		if (y < scrollY) {
			scrollY = y;
		} else if (y + itemHeight > scrollY + viewHeight) {
			scrollY = y + itemHeight - viewHeight;
		}
	}

	/** The entry whose cell is at x, y on the screen, or -1 outside the cells. */
	public int indexAt(int x, int y) {
		int column = (x - left) / itemWidth;
		if (x < left || column >= columns() || y < top) {
			return -1;
		}
		return (y - top + scrollY) / itemHeight * columns() + column;
	}
}
