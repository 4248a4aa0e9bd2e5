package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import main.StatusReporterAlt;

/**
 * Copy B's preview board of the avatar screen (StatusReporterAlt.board; twin of copy A's
 * AvatarBoard), drawn inside PlayScreen2's panel with the origin at the panel's top-left corner:
 * the player's avatar, and under it the two choice rows, the variant (row 0, showing its number)
 * and the worn items (row 1), each between a left and a right arrow. The chosen row's arrows are
 * dark; its left arrow shows pressed while cooldown runs and its right arrow while delay runs. Its
 * art is missing, so it draws with Graphics primitives. ListMenu's names of the panel's sides are
 * swapped: menuHeight is its width across (A's Primitives.width), menuWidth its height.
 */
public final class AvatarBoard2 {
	public void render(Graphics g, int row, int variant, int cooldown, int delay) {
		ListMenu panel = ListMenu.getInstance();
		int rowHeight = UiConstants.lineHeight + 4;
		int side = rowHeight / 3;
		GameApp.player.draw(g, panel.menuHeight / 2, panel.menuWidth - 3 * rowHeight);
		for (int i = 0; i < 2; i++) {
			int y = panel.menuWidth - UiConstants.titlePadding - (2 - i) * rowHeight + rowHeight / 2;
			int left = UiConstants.titlePadding - (i == row && cooldown > 0 ? 2 : 0);
			int right = panel.menuHeight - UiConstants.titlePadding + (i == row && delay > 0 ? 2 : 0);
			g.setColor(ListMenu.palette[i == row ? 2 : 1]);
			g.fillTriangle(left, y, left + side, y - side, left + side, y + side);
			g.fillTriangle(right, y, right - side, y - side, right - side, y + side);
			if (i == 0) {
				StatusReporterAlt.font.drawString(g, String.valueOf(variant), panel.menuHeight / 2, y - UiConstants.lineHeight / 2, 2);
			}
		}
	}

	/** Called when the avatar screen is left. The board keeps nothing between paints, so nothing is cleared. */
	public void reset() {
	}
}
