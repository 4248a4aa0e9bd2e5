package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Item widget with a wear bar.
 * Shows wear percentage and item details when selected.
 */
final class ItemSlotWidget extends MenuItem {
	/** Item entry data. */
	private final ItemEntry2 entry;

	/** Widget index in list. */
	private final int index;

	/** Detail level (0 shows the detail text). */
	private final int detailLevel;

	static {
		MultiME.classLoaded("km");
	}

	ItemSlotWidget(String label, Action action, ItemEntry2 entry, int index, int detailLevel) {
		super(label, action);
		this.entry = entry;
		this.index = index;
		this.detailLevel = detailLevel;
	}

	/**
	 * Renders the item icon and a bar below it.
	 * <p>
	 * The bar is drawn using filled rectangles: a background bar and a colored bar
	 * whose width shrinks with the entry's durability value.
	 *
	 * @param g     Graphics context for drawing
	 * @param x     X-coordinate for drawing
	 * @param y     Y-coordinate for drawing
	 */
	public final void paint(Graphics g, int x, int y) {
		// The icon is centred in the itemSize cell.
		GraphicsUtil.findItem(entry.itemId).drawSprite(g, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
		// The background bar is 2*scale high and sits 3*scale above the cell's bottom. The fill
		// below is drawn over it.
		Primitives.fillRect(x + 3, y + MessageBox.cellSize - 3 * GameView.scale, MessageBox.cellSize - 5, 2 * GameView.scale, 1, g);
		// Fill width is the full bar minus the durability share, truncated. itemSize 40 gives a
		// 35-pixel bar, and durability 20 gives 35 - 7 = 28. Durability 100 leaves no fill.
		Primitives.fillRect(x + 3, y + MessageBox.cellSize - 3 * GameView.scale, MessageBox.cellSize - 5 - entry.durability * (MessageBox.cellSize - 5) / 100, 2 * GameView.scale, 11907085, g);
	}

	/**
	 * Displays detailed information about this item slot when selected.
	 * Shows the percentage, type-prefixed name, the entry's note and either the detail text
	 * (detail level 0) or the value of the item or its parent item.
	 *
	 * @see MessageBox
	 */
	public final void select() {
		// Only the selected widget writes to an active message box, so other widgets cannot
		// overwrite its text.
		if (MessageBox.visible && index == MessageBox.selectedIndex) {
			Item item = GraphicsUtil.findItem(entry.itemId);
			MessageBox.clear();
			// Shows 100 minus durability, which matches the filled share of the bar.
			MessageBox.addLine(new StringBuffer(String.valueOf(Strings.durabilityLabel)).append(100 - entry.durability).append("%").toString());
			String prefix = "";
			if (item.offsetX == 20) {
				prefix = Strings.weaponLabel;
			} else if (item.offsetX == 10) {
				prefix = Strings.armorLabel;
			}
			MessageBox.addLine(new StringBuffer(String.valueOf(prefix)).append(GraphicsUtil.itemName(item)).toString());
			// A null or empty note adds no line.
			if (entry.note != null && !entry.note.equals("")) {
				MessageBox.addLine(entry.note);
			}
			if (detailLevel == 0) {
				MessageBox.addLine(new StringBuffer(String.valueOf(Strings.statLabels[2])).append(": ").append(GraphicsUtil.detailText(item)).toString());
			} else if (item.sheetIndex != -2) {
				byte displayValue;
				// A non-negative parentId takes the value from the parent item. Both casts require
				// an ItemDrawer.
				if (item.sheetIndex >= 0) {
					displayValue = ((ItemDrawer) GraphicsUtil.findItem(item.sheetIndex)).dirX;
				} else {
					displayValue = ((ItemDrawer) item).dirX;
				}
				MessageBox.addLine(new StringBuffer(String.valueOf(Strings.statLabels[2])).append(": ").append(displayValue).toString());
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("km");
	}

	public static void staticSuperCleaningRoutine() {}
}
