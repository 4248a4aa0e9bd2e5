package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's auto-chat submenu of the helper settings: edit the lines, start or stop sending them
 * (whichever is not running), and the info page. Twin: OptionsMenuAction3 (copy B).
 */
final class AutoChatMenuAction implements Action {
	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem(Texts.inputLabel, new NameInputScreen()));
		if (!TipsRotator.active) {
			items.addElement(new MenuItem(Texts.scrollOnLabel, new TipsRotator(true)));
		} else {
			items.addElement(new MenuItem(Texts.scrollOffLabel, new TipsRotator(false)));
		}
		items.addElement(new MenuItem(Texts.infoLabel, new TextPairAction(Texts.infoTitle, Texts.infoText)));
		items.addElement(GameCore.backItem);
		GameCore.showMenu(Texts.menuLabels[1], items);
	}
}
