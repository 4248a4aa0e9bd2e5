package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's first entry of an icon grid (twin of copy A's HeaderItem), which acts on the whole
 * list: it shows its label where the others show an icon.
 */
public final class Action2Label extends Control {
	public Action2Label(String label, Action2 action) {
		super(label, action, null);
	}

	public void drawIcon(Graphics g, int x, int y) {
		// In lines no wider than two cells, centred on the cell, so that it stays on the screen.
		java.util.Vector lines = StatusReporterAlt.font.wrap(name, 2 * World.tileSize * UiConstants.scale);
		for (int i = 0; i < lines.size(); i++) {
			StatusReporterAlt.font.drawString(g, (String) lines.elementAt(i), x, y + (2 * i - lines.size()) * UiConstants.lineHeight / 2, 2);
		}
	}
}
