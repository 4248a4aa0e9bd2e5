package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's icon grid (the canvas's layoutEngine; IconItem.layoutItems, RetreatAction): a popup
 * over the current screen with its entries (MenuItems, mostly Widgets) in rows of cells, and the
 * selected entry's label above them. The keys move the selection, FIRE or a tap on a cell runs the
 * entry, the right soft key closes the grid. Twin: IconGrid (copy B).
 */
public final class GridPopup extends BasePopup {
	private Vector items = new Vector();
	private int gap;
	private int cellWidth;
	private int cellHeight;
	private int columns;
	private int selected;
	private int left;
	private int top;

	/** Shows the entries in cells of width by height, gap apart, centred on the screen. */
	public void layout(Vector items, int gap, int cellWidth, int cellHeight) {
		this.items = items;
		this.gap = gap;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		columns = (GameCore.width - gap) / (cellWidth + gap);
		if (columns > items.size()) {
			columns = items.size();
		}
		if (columns < 1) {
			columns = 1;
		}
		int rows = (items.size() + columns - 1) / columns;
		left = (GameCore.width - columns * (cellWidth + gap) + gap) / 2;
		top = (GameCore.height - GameCore.bottomMargin - rows * (cellHeight + gap) + gap + GameView.lineHeight) / 2;
		select(0);
		visible = true;
		GameCore.activePopup = this;
	}

	private void select(int index) {
		if (index >= 0 && index < items.size()) {
			selected = index;
			item = (MenuItem) items.elementAt(index);
		}
	}

	public void update() {
		if (GameCore.isKeyPressed(4)) {
			select(selected - 1);
		} else if (GameCore.isKeyPressed(6)) {
			select(selected + 1);
		} else if (GameCore.isKeyPressed(2)) {
			select(selected - columns);
		} else if (GameCore.isKeyPressed(8)) {
			select(selected + columns);
		}
		if (GameCore.pointerPressed) {
			for (int i = 0; i < items.size(); i++) {
				if (GameCore.hit(cellX(i), cellY(i), cellWidth, cellHeight)) {
					GameCore.clearPointer();
					select(i);
					activateItem(item);
					return;
				}
			}
		}
		GameCore.handleSoftKeys(null, null, GameCore.backItem);
		super.update();
	}

	private int cellX(int index) {
		return left + index % columns * (cellWidth + gap);
	}

	private int cellY(int index) {
		return top + index / columns * (cellHeight + gap);
	}

	public void paint(Graphics g) {
		GameCore.draw(g);
		for (int i = 0; i < items.size(); i++) {
			GameCore.panel.draw(g, cellX(i), cellY(i), cellWidth, cellHeight, i == selected ? 4 : 0);
			((MenuItem) items.elementAt(i)).paint(g, cellX(i), cellY(i));
		}
		if (item != null) {
			GameCore.textRenderer.drawText(g, item.label, GameCore.screenCenterX, top - GameView.lineHeight - gap, 2);
		}
		GameCore.drawSoftKeys(g, null, null, GameCore.backItem);
	}

	/** -1 (back) closes the grid; other values go on to the current screen. */
	public void handleKey(int value, int param) {
		if (value == -1) {
			GameCore.activePopup = null;
		} else {
			GameCore.currentScreen.handleEvent(value, param);
		}
	}
}
