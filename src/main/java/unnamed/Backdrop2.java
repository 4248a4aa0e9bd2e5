package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's backdrop of the avatar screen (StatusReporterAlt.backdrop; twin of copy A's Backdrop): a
 * far layer over the whole screen, then a near layer, the ground, over its lower third. Its art is
 * missing, so both are flat fills in the panel palette.
 */
public final class Backdrop2 {
	public void drawFar(Graphics g) {
		g.setColor(ListMenu.palette[0]);
		g.fillRect(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
	}

	public void drawNear(Graphics g) {
		g.setColor(ListMenu.palette[1]);
		g.fillRect(0, StatusReporterAlt.height * 2 / 3, StatusReporterAlt.screenWidth, StatusReporterAlt.height - StatusReporterAlt.height * 2 / 3);
	}
}
