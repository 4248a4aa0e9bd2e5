package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's text bubble over a farm animal (Soldier.label): shown for a number of frames, then
 * gone; each paint counts one frame off. Twin: TextBubble (copy B).
 */
public final class TextLabel {
	private int ticks;
	private final String text;
	/** Centre of the bubble's bottom edge, in map pixels. */
	private int x;
	private int y;

	/** Every caller passes style 0, the only one: dark text in a light box. */
	public TextLabel(int ticks, String text, byte style) {
		this.ticks = ticks;
		this.text = text;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		if (ticks <= 0) {
			return;
		}
		ticks--;
		int w = GameCore.textRenderer.getWidth(text) + 6;
		int h = GameView.lineHeight + 4;
		int left = x * GameView.scale - w / 2;
		int top = y * GameView.scale - h;
		g.setColor(Primitives.palette[0]);
		g.fillRect(left, top, w, h);
		g.setColor(Primitives.palette[2]);
		g.drawRect(left, top, w, h);
		GameCore.textRenderer.drawText(g, text, left + 3, top + 2, 0);
	}
}
