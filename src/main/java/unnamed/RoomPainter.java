package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's painter of the lobby screens (the canvas's drawer): their background, the title panel
 * and the room list laid out by the canvas's scroller. It also holds what the current lobby
 * screen handed it: the table screen's mode and, on pointer platforms, the soft-key entries.
 * Twin: LobbyPainter (copy B).
 */
public final class RoomPainter {
	/** TableListScreen.modeSingle or modeMulti, set by the table screen. */
	public int mode;
	public MenuItem leftMenu;
	public MenuItem rightMenu;
	public MenuItem centerMenu;

	/** Fills the whole screen with the lobby's colour. */
	public void paintBackground(Graphics g) {
		Primitives.fillRect(0, 0, GameCore.width, GameCore.height, Primitives.palette[0], g);
	}

	/** A framed panel, as under the room's title. */
	public void fillPanel(Graphics g, int x, int y, int w, int h) {
		Primitives.drawBorderedRect(g, x, y, w, h);
	}

	/**
	 * The list of ListItem in the scroller's cells, rows itemSize high: a header (kind -1) shows
	 * its rank, a filler (kind -2) nothing, a room its number in a frame, marked when selected.
	 */
	public void paintItems(Graphics g, Vector items, int itemSize, int selected) {
		ListScroller scroller = GameCore.scroller;
		int columns = scroller.columns();
		for (int i = 0; i < items.size(); i++) {
			ListItem item = (ListItem) items.elementAt(i);
			int x = scroller.left + i % columns * scroller.itemWidth;
			int y = scroller.top + i / columns * itemSize - ListScroller.scrollY;
			if (item.kind == -1) {
				GameCore.textRenderer.drawText(g, String.valueOf(item.rank), x + 4, y + (itemSize - GameView.lineHeight) / 2, 0);
			} else if (item.kind != -2) {
				Primitives.drawBorderedRect(g, x + 2, y + 2, scroller.itemWidth - 4, itemSize - 4);
				if (i == selected) {
					g.setColor(Primitives.palette[2]);
					g.drawRect(x, y, scroller.itemWidth - 1, itemSize - 1);
				}
				GameCore.textRenderer.drawText(g, String.valueOf(item.kind), x + scroller.itemWidth / 2, y + (itemSize - GameView.lineHeight) / 2, 2);
			}
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setMenus(MenuItem left, MenuItem right, MenuItem center) {
		this.leftMenu = left;
		this.rightMenu = right;
		this.centerMenu = center;
	}

	/** Forgets what the last lobby screen handed over. */
	public void clear() {
		this.mode = 0;
		setMenus(null, null, null);
	}
}
