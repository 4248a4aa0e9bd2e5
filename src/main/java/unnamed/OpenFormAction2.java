package unnamed;

import main.StatusReporterAlt;

/**
 * Copy B's opening of a two-value form (MenuScreen) over the screen: its rows under their labels,
 * the confirm as its left soft key (TransferAction: TRANSFER, TradeAction2: TRADE), which sends
 * only when the rows' check passes (GameLogic.canTrade). Twin: OpenFormAction (copy A).
 */
final class OpenFormAction2 implements Action2 {
	private final Player[] rows;
	private final String title;
	private final Action2 confirm;

	OpenFormAction2(Player[] rows, String title, Action2 confirm) {
		this.rows = rows;
		this.title = title;
		this.confirm = confirm;
	}

	public final void show() {
		MenuScreen.getInstance().setup(rows, title, Strings2.formRowLabels,
				new MenuItem3(Strings2.OK, confirm));
		MenuScreen.getInstance().visible = true;
		StatusReporterAlt.popup = MenuScreen.getInstance();
	}
}
