/*
 * Menu entry that paints one icon frame and, when selected in a visible message box, rewrites the
 * box with its title, description and session status.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

import multime.MultiME;

final class InfoOption extends MenuItem {

	private final int iconIndex;
	private final int stage;
	private final String[] descriptions;

	static {
		MultiME.classLoaded("lg");
	}

	InfoOption(String msg, int index, int iconIndex, int stage,
		String[] descriptions) {
		super(msg, 0x0F, index);
		this.iconIndex = iconIndex;
		this.stage = stage;
		this.descriptions = descriptions;
	}

	public final void paint(Graphics g, int x, int y) {
		// Adding half of MessageBox.cellSize to x and y centres the frame in its cell.
		HelpText.icons.drawFrameClipped(iconIndex, x + (MessageBox.cellSize / 2), y +
			(MessageBox.cellSize / 2), 0, Graphics.HCENTER | Graphics.VCENTER, g);
	}

	public final void select() {
		// Matches when selectedIndex equals stage plus iconIndex. iconIndex also indexes
		// Strings.titles and descriptions, so it must fit both.
		if (MessageBox.visible && MessageBox.selectedIndex - stage == iconIndex)	{
			MessageBox.clear();
			MessageBox.addLine(Strings.titlePrefix + Strings.titles[iconIndex]);
			MessageBox.addLine(Strings.detailPrefix + descriptions[iconIndex] + Strings.detailSuffix);
			MessageBox.addLine(Strings.statusPrefix + GameMidlet.session.status);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lg");
	}

	public static void staticSuperCleaningRoutine() {}

}
