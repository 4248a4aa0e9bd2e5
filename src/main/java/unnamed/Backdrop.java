package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's backdrop of the avatar screen (GameCore.backdrop): a far layer over the whole screen,
 * then a near layer, the ground, over its lower third. Its art is missing, so both are flat fills
 * in the panel palette.
 */
public final class Backdrop {
	public void drawFar(Graphics g) {
		g.setColor(Primitives.palette[0]);
		g.fillRect(0, 0, GameCore.width, GameCore.height);
	}

	public void drawNear(Graphics g) {
		g.setColor(Primitives.palette[1]);
		g.fillRect(0, GameCore.height * 2 / 3, GameCore.width, GameCore.height - GameCore.height * 2 / 3);
	}
}
