package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

/** Item widget showing item icon in grid. */
final class ItemIconWidget extends MenuItem {
	/** The item instance to represent; id -1 means look it up in itemIds. */
	private final Item item;

	/** Array of item IDs for dynamic lookup. */
	private final short[] itemIds;

	/** Index of this widget in list. */
	private final int index;

	/** Type identifier (-1 also shows the item's cell). */
	private final int type;

	static {
		MultiME.classLoaded("kr");
	}

	ItemIconWidget(String label, Action action, Item item, short[] itemIds, int index, int type) {
		super(label, action);
		this.item = item;
		this.itemIds = itemIds;
		this.index = index;
		this.type = type;
	}

	/**
	 * Renders the item icon.
	 * If the stored item has id -1, the item is looked up by its ID in the list.
	 *
	 * @param g     Graphics context
	 * @param x     X coordinate
	 * @param y     Y coordinate
	 */
	public final void paint(Graphics g, int x, int y) {
		Item item = this.item;
		// A stored id of -1 marks a placeholder that is resolved at draw time from itemIds[index],
		// so index must lie within itemIds.
		if (this.item.spriteType == -1) {
			item = GraphicsUtil.findItem(itemIds[index]);
		}
		// If the looked-up item also has id -1, nothing is drawn.
		if (item.spriteType != -1) {
			item.drawSprite(g, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
		}
	}

	/**
	 * Displays item info.
	 * If this widget is selected and has an item, shows the item's info.
	 *
	 * @see MessageBox#addLine(String)
	 */
	public final void select() {
		// This is the same lookup as in paint, and a resolved id of -1 leaves the message box
		// untouched.
		if (index == MessageBox.selectedIndex) {
			Item item = this.item;
			if (this.item.spriteType == -1) {
				item = GraphicsUtil.findItem(itemIds[index]);
			}
			if (item.spriteType != -1) {
				MessageBox.clear();
				MessageBox.addLine(item.label);
				// type -1 adds a line describing the item's cell.
				if (type == -1) {
					MessageBox.addLine(GameCore.describeCell(item.imageIndices[0], item.imageIndices[1], false));
				}
				if (item instanceof ItemDrawer) {
					MessageBox.addLine(new StringBuffer(String.valueOf(Strings.statLabels[0])).append(((ItemDrawer) item).dirX).toString());
				}
				// The owner line always shows the local player's id.
				MessageBox.addLine(new StringBuffer(String.valueOf(Strings.ownerLabel)).append(GameMidlet.player.playerId).toString());
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kr");
	}

	public static void staticSuperCleaningRoutine() {}
}
