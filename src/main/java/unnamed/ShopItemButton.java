package unnamed;

import main.GameCore;
import main.GameMidlet;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/** An item of the lobby shop, with its price and the player's gold. Twin: ItemMenuButton (copy B). */
final class ShopItemButton extends MenuItem {
    static {
        MultiME.classLoaded("ke");
    }
	private final ItemEntry3 item;

	private final int actionId;

	ShopItemButton(String label, Action action, ItemEntry3 item, int actionId) {
		super(label, action);
		this.item = item;
		this.actionId = actionId;
	}

	/**
	 * The icon is picked by item level and centred in an iconSize square.
	 */
	public final void paint(Graphics g, int x, int y) {
		LobbyShop.icons[this.item.level].drawFrame(g, x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
	}

	/**
	 * The detail lines are written only when actionId matches MessageBox.selectedIndex. They show the
	 * label, the price from values[0], and the player's value.
	 */
	public final void select() {
		if (this.actionId == MessageBox.selectedIndex) {
			MessageBox.clear();
			MessageBox.addLine(this.item.text);
			MessageBox.addLine(new StringBuffer(String.valueOf(Strings.LABEL_PRICE)).append(GameCore.formatMoney(this.item.values[0])).append(Strings.LABEL_SUFFIX).toString());
			MessageBox.addLine(new StringBuffer(String.valueOf(Strings.LABEL_GOLD)).append(GameMidlet.player.value).toString());
		}
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("ke");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
