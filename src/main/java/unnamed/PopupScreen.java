package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's base of the option panels: a popup with two soft keys, rightCommand and leftCommand,
 * and the command type of its focused row.
 */
public abstract class PopupScreen extends MenuBase {
	public MenuItem3 rightCommand;
	public MenuItem3 leftCommand;
	public int commandType;

	/** The soft keys, by key or by a tap on their label. */
	public void update() {
		StatusReporterAlt.handleSoftKeys(this.leftCommand, null, this.rightCommand);
	}

	public void paint(Graphics g) {
		StatusReporterAlt.drawSoftKeys(g, this.leftCommand, null, this.rightCommand);
	}
}
