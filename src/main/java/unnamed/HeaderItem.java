package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's first entry of an icon grid, which acts on the whole list: it shows its label where
 * the others show an icon. Twin: Action2Label (copy B).
 */
public final class HeaderItem extends Widget {
	public HeaderItem(String label, Action action) {
		super(label, action, null);
	}

	public void drawIcon(Graphics g, int x, int y) {
		// In lines no wider than two cells, centred on the cell, so that it stays on the screen.
		java.util.Vector lines = GameCore.textRenderer.wrap(label, 2 * Config.iconSize * GameView.scale);
		for (int i = 0; i < lines.size(); i++) {
			GameCore.textRenderer.drawString(g, (String) lines.elementAt(i), x, y + (2 * i - lines.size()) * GameView.lineHeight / 2, 2);
		}
	}
}
