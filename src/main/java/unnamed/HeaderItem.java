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
		GameCore.textRenderer.drawText(g, label, x, y - GameView.lineHeight / 2, 2);
	}
}
