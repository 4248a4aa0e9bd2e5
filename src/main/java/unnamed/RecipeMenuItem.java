/*
 * Menu row that stacks an icon and two text lines, each placed upward from the row's vertical
 * middle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

final class RecipeMenuItem extends MenuItem {

	private final TileInfo icon;
	private final int height;
	private final String label;
	private final String subtitle;

	static {
		MultiME.classLoaded("ir");
	}

	RecipeMenuItem(String title, Action action, TileInfo info, int height, String subtitle, String tip) {
		super(title, action);
		icon = info;
		this.height = height;
		// The subtitle argument is stored as label, and tip is stored as subtitle.
		label = subtitle;
		this.subtitle = tip;
	}

	public final void paint(Graphics g, int x, int y) {
		// With height 40, lineHeight 10 and textOffset 12, the label sits at y + 10, the subtitle
		// at y - 2 and the icon at y - 7.
		GraphicsUtil.drawIcon(g, icon.spriteId, x, y + (height / 2) - GameView.lineHeight - GameView.textOffset - 5, 33);
		GameCore.textRenderer.drawText(g, label, x, y + (height / 2) - GameView.lineHeight, 2);
		GameCore.textFont.drawText(g, subtitle, x, y + (height / 2) - GameView.lineHeight - GameView.textOffset, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ir");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
