package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's text bubble over a farm animal (Unit.bubble; twin of copy A's TextLabel): shown for a
 * number of frames, then gone; each paint counts one frame off.
 */
public final class TextBubble {
	private int ticks;
	private final String text;
	/** Centre of the bubble's bottom edge, in map pixels. */
	private int x;
	private int y;

	/** Every caller passes style 0, the only one: dark text in a light box. */
	public TextBubble(int ticks, String text, byte style) {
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
		int w = StatusReporterAlt.font.stringWidth(text) + 6;
		int h = UiConstants.lineHeight + 4;
		int left = x * UiConstants.scale - w / 2;
		int top = y * UiConstants.scale - h;
		g.setColor(ListMenu.palette[0]);
		g.fillRect(left, top, w, h);
		g.setColor(ListMenu.palette[2]);
		g.drawRect(left, top, w, h);
		StatusReporterAlt.font.drawString(g, text, left + 3, top + 2, 0);
	}
}
