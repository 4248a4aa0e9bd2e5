/*
 * A grid cell for one shop item. draw paints the item's icon, and onSelect fills the shared info
 * box with its name, its price and the player's value.
 */
package unnamed;

import main.StatusReporterAlt;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemMenuButton extends MenuItem3 {
    static {
        MultiME.classLoaded("wq");
    }

	private final EntityRecord item;

	private final int actionId;

	ItemMenuButton(String label, Action2 action, EntityRecord item, int actionId) {
		super(label, action);
		this.item = item;
		this.actionId = actionId;
	}

	public final void draw(Graphics g, int x, int y) {
		// Anchor 3 centers the icon in the cell. item.level picks the icon, so it must be a valid
		// index into ItemRegistry.icons.
		ItemRegistry.icons[this.item.level].drawFrame(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
	}

	/**
	 * The detail lines are written only when actionId matches Screen3.selectedIndex. They show the
	 * label, the price from stats[0], and the player's value.
	 */
	public final void onSelect() {
		if (this.actionId == Screen3.selectedIndex) {
			// Cleared first so lines from the previous selection don't stay below the new ones.
			Screen3.clearInfo();
			Screen3.addLine(this.item.label);
			Screen3.addLine(new StringBuffer(String.valueOf(Strings.LABEL_PRICE)).append(StatusReporterAlt.formatMoney(this.item.stats[0])).append(Strings.LABEL_SUFFIX).toString());
			Screen3.addLine(new StringBuffer(String.valueOf(Strings.LABEL_GOLD)).append(main.GameApp.player.value).toString());
		}
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wq");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
