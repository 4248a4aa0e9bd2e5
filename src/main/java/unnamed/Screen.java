package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's base of the option panels: a popup with two soft keys, menu on the right and
 * returnMenu on the left, and the value of its selected row.
 */
public abstract class Screen extends BasePopup {
	public MenuItem menu;
	public MenuItem returnMenu;
	public int selectedValue;

	/** The soft keys, by key or by a tap on their label. */
	public void update() {
		GameCore.handleSoftKeys(this.returnMenu, null, this.menu);
	}

	public void paint(Graphics g) {
		GameCore.drawSoftKeys(g, this.returnMenu, null, this.menu);
	}
}
