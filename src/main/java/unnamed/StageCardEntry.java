package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

/**
 * Menu entry for a stage recipe. When its level is the selected entry it also draws the required
 * items with their amounts. Twin: ItemCardEntry (copy B).
 */
final class StageCardEntry extends MenuItem {
	static {
		MultiME.classLoaded("v");
	}

	private final StageConfig stage;
	private final int level;

	StageCardEntry(String name, Action action, StageConfig stage, int level) {
		super(name, action);
		this.stage = stage;
		this.level = level;
	}

	public final void paint(Graphics g, int x, int y) {
		Drawing.drawIcon(g, GameState.getItemType(this.stage.productId).iconId, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
		// MessageBox scrolls by whole rows and already hands in y on screen, with the origin at the
		// grid's top: no scroll offset to undo here. Clipped to 5 cells wide and down to the soft
		// keys; the setClip at the end restores the grid's clip, so the two must stay paired.
		g.setClip(0, 0, 5 * MessageBox.cellSize, MessageBox.viewHeight);
		if (this.level == MessageBox.selectedIndex) {
			// The y passed in is not used after the product icon.
			for (int i = 0; i < this.stage.itemIds.length; ++i) {
				ItemEntry3 record;
				// Each requirement takes a 30*scale slot and the row is centred. For example, 3
				// slots at scale 1 on a 240 px screen sit at x 75, 105 and 135.
				int slotX = MessageBox.width / 2 - this.stage.itemIds.length * 30 * GameView.scale / 2 + i * 30 * GameView.scale;
				int rowY = (MessageBox.cellSize << 1) + 25 * GameView.scale + (GameView.lineHeight << 2) + 10 * (GameView.scale - 1);
				// The id range picks the drawing: below 50 sprites, 50–99 info icons, 100 and up
				// items. Below 100 reads the goods, otherwise the stored items.
				if (this.stage.itemIds[i] < 50) {
					record = ItemEntry3.findById(GameState.goods, this.stage.itemIds[i]);
					Drawing.getSprite(this.stage.itemIds[i]).drawItems(g, 7, slotX + 15 * (GameView.scale - 1), rowY, 3);
				} else if (this.stage.itemIds[i] < 100) {
					record = ItemEntry3.findById(GameState.goods, this.stage.itemIds[i]);
					GraphicsUtil.drawIcon(g, Drawing.getTemplate(this.stage.itemIds[i]).iconId, slotX + 15 * (GameView.scale - 1), rowY, 3);
				} else {
					record = ItemEntry3.findById(GameState.items, this.stage.itemIds[i]);
					Drawing.drawIcon(g, GameState.getItemType(this.stage.itemIds[i]).iconId, slotX + 15 * (GameView.scale - 1), rowY, 3);
				}

				// amounts the player does not have in stock are drawn in the other font
				TextFont font = GameCore.countFont;
				// A missing record counts as not in stock.
				if (record == null || record.count < this.stage.amounts[i]) {
					font = GameCore.textRenderer;
				}

				// The amount sits 8*scale below the icon and 1 px left of it.
				font.drawText(g, String.valueOf(this.stage.amounts[i]), slotX - 1 + 15 * (GameView.scale - 1), rowY + 8 * GameView.scale, 2);
				// A "+" goes between entries, halfway to the next slot, never after the last.
				if (i != this.stage.itemIds.length - 1) {
					GameCore.countFont.drawText(g, "+", slotX + 15 * GameView.scale + 15 * (GameView.scale - 1), rowY, 2);
				}
			}
		}

		g.setClip(0, 0, 5 * MessageBox.cellSize, MessageBox.ROWS * MessageBox.cellSize);
	}

	/**
	 * Fills the info text only when it is selected: the title, the points, then the product's
	 * price in coins when above 0, else its price on the main account; neither gives no price line.
	 */
	public final void select() {
		if (this.level == MessageBox.selectedIndex) {
			MessageBox.clear();
			MessageBox.addLine(this.stage.title);
			MessageBox.addLine(Strings.statPrefixA + this.stage.points + "p");
			ItemType product = GameState.getItemType(this.stage.productId);
			if (product.price > 0) {
				MessageBox.addLine(Strings.statPrefixB + GameCore.formatMoney(product.price) + Strings.unitSuffix);
			} else if (product.premiumPrice > 0) {
				MessageBox.addLine(Strings.statPrefixB + GameCore.formatMoney(product.premiumPrice) + Strings.unitSuffix + "(" + Strings.hotkeyLabel + ")");
			}

			MessageBox.addLine(Strings.footer);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("v");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
