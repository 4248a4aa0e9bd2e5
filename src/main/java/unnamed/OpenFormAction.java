package unnamed;

import main.GameCore;

/**
 * Copy A's opening of a two-value form (OptionsMenu) over the screen: its rows under their labels,
 * the confirm as its left soft key (ConfirmAction: TRANSFER, ConfirmAction3: TRADE), which sends
 * only when the rows' check passes (HelpText.canConfirm). Twin: OpenFormAction2 (copy B).
 */
final class OpenFormAction implements Action {
	private final MenuItem2[] rows;
	private final String title;
	private final Action confirm;

	OpenFormAction(MenuItem2[] rows, String title, Action confirm) {
		this.rows = rows;
		this.title = title;
		this.confirm = confirm;
	}

	public final void execute() {
		OptionsMenu.getInstance().open(rows, title, Strings.formRowLabels,
				new MenuItem(Strings.OK, confirm));
		OptionsMenu.getInstance().visible = true;
		GameCore.activePopup = OptionsMenu.getInstance();
	}
}
