package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/** Copy B's entry of a home piece with its name and a small line (twin of copy A's RecipeMenuItem). */
final class PieceMenuItem extends MenuItem3 {
	private final SpriteData icon;
	private final int height;
	private final String label;
	private final String subtitle;

	PieceMenuItem(String title, Action2 action, SpriteData info, int height, String subtitle, String tip) {
		super(title, action);
		icon = info;
		this.height = height;
		label = subtitle;
		this.subtitle = tip;
	}

	/** All three draws are measured up from the row's vertical middle; the icon sits 5 units above the small text. */
	public final void draw(Graphics g, int x, int y) {
		Drawer.drawImage(g, icon.frameIndex, x, y + (height / 2) - UiConstants.lineHeight - UiConstants.smallLineHeight - 5, 33);
		StatusReporterAlt.font.drawString(g, label, x, y + (height / 2) - UiConstants.lineHeight, 2);
		StatusReporterAlt.smallFont.drawString(g, subtitle, x, y + (height / 2) - UiConstants.lineHeight - UiConstants.smallLineHeight, 2);
	}
}
