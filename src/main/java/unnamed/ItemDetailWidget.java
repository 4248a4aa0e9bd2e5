package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

/** Grid item widget showing selected item. */
final class ItemDetailWidget extends MenuItem {
	/** Item associated with widget. */
	private final Item item;

	/** Widget index in item set. */
	private final byte index;

	static {
		MultiME.classLoaded("lc");
	}

	ItemDetailWidget(String label, Action action, Item item, byte index) {
		super(label, action);
		this.item = item;
		this.index = index;
	}

	/**
	 * Draws the item's image frame centered in the cell.
	 *
	 * @param g     Graphics context
	 * @param x     X coordinate (center reference)
	 * @param y     Y coordinate (center reference)
	 */
	public final void paint(Graphics g, int x, int y) {
		// The frame is centred in the itemSize cell. Unlike the icon widgets, there is no id
		// lookup here.
		item.draw(g, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
	}

	/**
	 * Displays full item info when selected.
	 * Shows type-prefixed name, cell description, detail text and attack stats.
	 *
	 * @see MessageBox#addLine(String)
	 */
	public final void select() {
		// Only the widget at the selected index fills the box.
		if (index == MessageBox.selectedIndex) {
			MessageBox.clear();
			// selectItem runs before any line is added.
			HelpText.selectItem(item);
			
			// Types other than 20, 10, 40 and 50 get no prefix.
			String prefix = "";
			if (item.offsetX == 20) {
				prefix = Strings.weaponLabel;
			} else if (item.offsetX == 10) {
				prefix = Strings.armorLabel;
			} else if (item.offsetX == 40) {
				prefix = Strings.accessoryLabel;
			} else if (item.offsetX == 50) {
				prefix = Strings.itemLabel;
			}
			
			MessageBox.addLine(new StringBuffer(String.valueOf(prefix)).append(GraphicsUtil.itemName(item)).toString());
			// Passes true here, where ItemIconWidget passes false.
			MessageBox.addLine(GameCore.describeCell(item.imageIndices[0], item.imageIndices[1], true));
			MessageBox.addLine(new StringBuffer(String.valueOf(Strings.priceLabel)).append(GraphicsUtil.detailText(item)).toString());
			// HelpText.selectedCard must not be null here.
			MessageBox.addLine(new StringBuffer(String.valueOf(Strings.statLabels[0])).append(HelpText.selectedCard.flatAttack).toString());
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lc");
	}

	public static void staticSuperCleaningRoutine() {}
}
