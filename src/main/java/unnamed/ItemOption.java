/*
 * Menu entry that paints an item's sprite centred in a cell. When its level equals the message box
 * selection, it lists the item's label, a cell description, a value and the session status.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

final class ItemOption extends MenuItem {

	private final Item item;
	private final int level;

	static {
		MultiME.classLoaded("ln");
	}

	ItemOption(String msg, Action action, Item item, int level) {
		super(msg, action);
		this.item = item;
		this.level = level;
	}

	public final void paint(Graphics g, int x, int y) {
		item.drawSprite(g, x + (MessageBox.cellSize / 2), y + (MessageBox.cellSize / 2),
			Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void select() {
		if (level == MessageBox.selectedIndex) {
			MessageBox.clear();
			String info = "";
			// An offsetX of 20 or 10 picks a type prefix, and any other value leaves the label
			// unprefixed.
			if (item.offsetX == 20)
				info = Strings.type20Prefix;
			else if (item.offsetX == 10)
				info = Strings.type10Prefix;
			MessageBox.addLine(info + item.label);
			// imageIndices needs at least two entries.
			MessageBox.addLine(GameCore.describeCell(item.imageIndices[0],
				item.imageIndices[1], false));
			// The cast requires the item to be an ItemDrawer, or a ClassCastException is thrown.
			MessageBox.addLine(Strings.valuePrefixes[0] +
				((ItemDrawer) item).dirX);
			MessageBox.addLine(Strings.statusPrefix + GameMidlet.session.status);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ln");
	}

	public static void staticSuperCleaningRoutine() {}
}
