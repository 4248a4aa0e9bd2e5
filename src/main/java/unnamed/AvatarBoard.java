package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's preview board of the avatar screen (GameCore.board), drawn inside that screen's panel
 * with the origin at the panel's top-left corner: the player's avatar, and under it the two choice
 * rows, the variant (row 0, showing its number) and the worn items (row 1), each between a left
 * and a right arrow. The chosen row's arrows are dark; its left arrow shows pressed while cooldown
 * runs and its right arrow while delay runs. Its art is missing, so it draws with Graphics
 * primitives.
 */
public final class AvatarBoard {
	public void render(Graphics g, int row, int variant, int cooldown, int delay) {
		Primitives panel = Primitives.getInstance();
		int rowHeight = GameView.lineHeight + 4;
		int side = rowHeight / 3;
		GameMidlet.player.draw(g, panel.width / 2, panel.height - 3 * rowHeight);
		for (int i = 0; i < 2; i++) {
			int y = panel.height - GameView.margin - (2 - i) * rowHeight + rowHeight / 2;
			int left = GameView.margin - (i == row && cooldown > 0 ? 2 : 0);
			int right = panel.width - GameView.margin + (i == row && delay > 0 ? 2 : 0);
			g.setColor(Primitives.palette[i == row ? 2 : 1]);
			g.fillTriangle(left, y, left + side, y - side, left + side, y + side);
			g.fillTriangle(right, y, right - side, y - side, right - side, y + side);
			if (i == 0) {
				GameCore.textRenderer.drawText(g, String.valueOf(variant), panel.width / 2, y - GameView.lineHeight / 2, 2);
			}
		}
	}

	/** Called when the avatar screen is left. The board keeps nothing between paints, so nothing is cleared. */
	public void reset() {
	}
}
