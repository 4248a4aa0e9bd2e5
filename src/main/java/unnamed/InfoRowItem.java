package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class InfoRowItem extends MenuItem3 {
    static {
        MultiME.classLoaded("wk");
    }

	private final StatBlock stats;

	InfoRowItem(Action2 action, StatBlock stats) {
		super((String)null, action);
		this.stats = stats;
	}

	/**
	 * Splits the height left after the margin and both paddings into 7 rows and fills all seven.
	 * Height 320, margin 40 and padding 10 give (320-40-20)/7 = 37 per row. The first row is
	 * offset by half the icon height.
	 */
	public final void draw(Graphics g, int x, int y) {
		int textX = Screen3.screenWidth / 2 + 7;
		int rowHeight = (Screen3.viewHeight - BaseScreen.margin - (UiConstants.titlePadding << 1)) / 7;
		int rowY = rowHeight / 2 - Inventory.icon.getHeight() / 2;
		// The rows run below the grid's two rows of cells: the whole view shows them.
		g.setClip(x, y, Screen3.screenWidth, Screen3.viewHeight);
		Inventory.drawString(g, Strings.INFO_LABELS[0], textX, rowY, this.stats.speed);
		Inventory.drawString(g, Strings.INFO_LABELS[6], textX, rowY += rowHeight, this.stats.armor);
		Inventory.drawString(g, Strings.INFO_LABELS[1], textX, rowY += rowHeight, this.stats.strength);
		Inventory.drawString(g, Strings.INFO_LABELS[2], textX, rowY += rowHeight, this.stats.agility);
		Inventory.drawString(g, Strings.INFO_LABELS[3], textX, rowY += rowHeight, this.stats.luck);
		Inventory.drawString(g, Strings.INFO_LABELS[4], textX, rowY += rowHeight, this.stats.intellect);
		Inventory.drawString(g, Strings.INFO_LABELS[5], textX, rowY + rowHeight, this.stats.stamina);
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wk");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
