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
		StatusReporterAlt.font.drawString(g, name, x, y - UiConstants.lineHeight / 2, 2);
	}
}
