/*
 * Menu entry that draws its item centred in a cell. When its turn equals the message box
 * selection, it selects the item in HelpText and lists its name, cell, detail text and the current
 * value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

final class UseItemOption extends MenuItem {

	private final Item item;
	/**
	 * Widened to int when compared with MessageBox.selectedIndex, so it can only match indices
	 * from -128 to 127.
	 */
	private final byte turn;

	static {
		MultiME.classLoaded("lp");
	}

	UseItemOption(String msg, Action action, Item item, byte turn) {
		super(msg, action);
		this.item = item;
		this.turn = turn;
	}

	public final void paint(Graphics g, int x, int y) {
		item.draw(g, x + (MessageBox.cellSize / 2), y + (MessageBox.cellSize / 2),
			Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void select() {
		if (turn == MessageBox.selectedIndex) {
			HelpText.select(item);
			MessageBox.clear();
			String info = "";
			// offsetX picks a prefix for 20, 10, 40 or 50, and other values give none.
			// imageIndices below needs at least two entries.
			final int type = item.offsetX;
			if (type == 20)
				info = Strings.type20Prefix;
			else if (type == 10)
				info = Strings.type10Prefix;
			else if (type == 40)
				info = Strings.type40Prefix;
			else if (type == 50)
				info = Strings.type50Prefix;
			MessageBox.addLine(info +
				GraphicsUtil.itemName(item));
			MessageBox.addLine(Strings.detailPrefix +
				GameCore.describeCell(item.imageIndices[0],
				item.imageIndices[1], false));
			MessageBox.addLine(Strings.descriptionPrefix + GraphicsUtil.detailText(item));
			MessageBox.addLine(Strings.valuePrefixes[0] + HelpText.current.value);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lp");
	}

	public static void staticSuperCleaningRoutine() {}

}
