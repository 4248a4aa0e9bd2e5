package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's care-grid entry that lists the stored items as an icon grid, each with its count; the
 * chosen one is sown (FillAllTask). With none stored it offers to save the farm instead. Twin:
 * ShowListAction (copy B).
 */
final class RetreatAction implements Action {
	public final void execute() {
		Vector stored = GameState.items;
		if (stored.size() == 0) {
			GameUtils.pause(200);
			Vector items = new Vector();
			items.addElement(new MenuItem(Texts.dialogButtons[0], new DismissAction()));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Texts.emptyListTitle + "\n" + Texts.dialogButtons[2], items);
		} else {
			Vector items = new Vector();
			for (int i = 0; i < stored.size(); i++) {
				ItemEntry3 item = (ItemEntry3) stored.elementAt(i);
				items.addElement(new Widget(item.text + "(" + item.count + ")", new FillAllTask(item), item));
			}
			int size = Config.iconSize * GameView.scale;
			if (GameCore.largeIcons) {
				size += size / 3;
			}
			GameCore.layoutEngine.layout(items, GameCore.iconGap, size, size);
		}
	}
}
