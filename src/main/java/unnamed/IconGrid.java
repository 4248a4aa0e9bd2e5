package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's icon grid (the canvas's listView; ButtonLayout.layoutButtons, ShowListAction): a popup
 * over the current screen with its entries (MenuItem3s, mostly Controls) in rows of cells, and the
 * selected entry's name above them. The keys move the selection, FIRE or a tap on a cell runs the
 * entry, the right soft key closes the grid.
 */
public final class IconGrid extends MenuBase {
	private final MenuItem3 backItem = new MenuItem3(Strings2.BACK, -1);
	private Vector items = new Vector();
	private int gap;
	private int cellWidth;
	private int cellHeight;
	private int columns;
	private int selected;
	private int left;
	private int top;

	/** Shows the entries in cells of width by height, gap apart, centred on the screen. */
	public void open(Vector items, int gap, int cellWidth, int cellHeight) {
		this.items = items;
		this.gap = gap;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		columns = (StatusReporterAlt.screenWidth - gap) / (cellWidth + gap);
		if (columns > items.size()) {
			columns = items.size();
		}
		if (columns < 1) {
			columns = 1;
		}
		int rows = (items.size() + columns - 1) / columns;
		left = (StatusReporterAlt.screenWidth - columns * (cellWidth + gap) + gap) / 2;
		top = (StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight - rows * (cellHeight + gap) + gap + UiConstants.lineHeight) / 2;
		select(0);
		visible = true;
		StatusReporterAlt.popup = this;
	}

	private void select(int index) {
		if (index >= 0 && index < items.size()) {
			selected = index;
			selectedItem = (MenuItem3) items.elementAt(index);
		}
	}

	public void update() {
		if (StatusReporterAlt.isKeyPressed(4)) {
			select(selected - 1);
		} else if (StatusReporterAlt.isKeyPressed(6)) {
			select(selected + 1);
		} else if (StatusReporterAlt.isKeyPressed(2)) {
			select(selected - columns);
		} else if (StatusReporterAlt.isKeyPressed(8)) {
			select(selected + columns);
		}
		if (StatusReporterAlt.tapped) {
			for (int i = 0; i < items.size(); i++) {
				if (StatusReporterAlt.hitTest(cellX(i), cellY(i), cellWidth, cellHeight)) {
					StatusReporterAlt.closePopup();
					select(i);
					select(selectedItem);
					return;
				}
			}
		}
		StatusReporterAlt.handleSoftKeys(null, null, backItem);
		super.update();
	}

	private int cellX(int index) {
		return left + index % columns * (cellWidth + gap);
	}

	private int cellY(int index) {
		return top + index / columns * (cellHeight + gap);
	}

	public void paint(Graphics g) {
		StatusReporterAlt.drawBackground(g);
		for (int i = 0; i < items.size(); i++) {
			StatusReporterAlt.frameRenderer.drawFrame(g, cellX(i), cellY(i), cellWidth, cellHeight, i == selected ? 4 : 0);
			((MenuItem3) items.elementAt(i)).draw(g, cellX(i), cellY(i));
		}
		if (selectedItem != null) {
			StatusReporterAlt.font.drawString(g, selectedItem.name, StatusReporterAlt.screenCenterX, top - UiConstants.lineHeight - gap, 2);
		}
		StatusReporterAlt.drawSoftKeys(g, null, null, backItem);
	}

	/** -1 (back) closes the grid; other kinds go on to the current screen. */
	public void handleKey(int kind, int param) {
		if (kind == -1) {
			StatusReporterAlt.popup = null;
		} else {
			StatusReporterAlt.activeScreen.onCommand(kind, param);
		}
	}
}
