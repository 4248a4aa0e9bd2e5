package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/** The player's seven stat rows in the lobby shop. Twin: InfoRowItem (copy B). */
final class StatRowItem extends MenuItem {
    static {
        MultiME.classLoaded("jz");
    }
	private final Stats stats;

	StatRowItem(Action action, Stats stats) {
		super((String)null, action);
		this.stats = stats;
	}

	/**
	 * Splits the height left after the margin and both paddings into 7 rows and fills all seven.
	 * Height 320, margin 40 and padding 10 give (320-40-20)/7 = 37 per row. The first row is
	 * offset by half the icon height.
	 */
	public final void paint(Graphics g, int x, int y) {
		int textX = MessageBox.width / 2 + 7;
		int rowHeight = (MessageBox.viewHeight - Screen2.borderWidth - (GameView.margin << 1)) / 7;
		int rowY = rowHeight / 2 - LobbyShop.icon.getHeight() / 2;
		// The rows run below the grid's two rows of cells: the whole view shows them.
		g.setClip(x, y, MessageBox.width, MessageBox.viewHeight);
		LobbyShop.drawString(g, Strings.INFO_LABELS[0], textX, rowY, this.stats.evasion);
		LobbyShop.drawString(g, Strings.INFO_LABELS[6], textX, rowY += rowHeight, this.stats.critical);
		LobbyShop.drawString(g, Strings.INFO_LABELS[1], textX, rowY += rowHeight, this.stats.hp);
		LobbyShop.drawString(g, Strings.INFO_LABELS[2], textX, rowY += rowHeight, this.stats.mp);
		LobbyShop.drawString(g, Strings.INFO_LABELS[3], textX, rowY += rowHeight, this.stats.speed);
		LobbyShop.drawString(g, Strings.INFO_LABELS[4], textX, rowY += rowHeight, this.stats.attack);
		LobbyShop.drawString(g, Strings.INFO_LABELS[5], textX, rowY + rowHeight, this.stats.defense);
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("jz");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
