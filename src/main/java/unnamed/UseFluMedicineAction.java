package unnamed;

import main.GameCore;

/**
 * Copy A's flu medicine for one animal (twin of copy B's UseMedicineAction): the first stored
 * item 121 is used on it; with none held, the message and the shop's screen 8.
 */
final class UseFluMedicineAction implements Action {
	private GameState owner;
	private final Soldier soldier;

	UseFluMedicineAction(GameState owner, Soldier soldier) {
		this.owner = owner;
		this.soldier = soldier;
	}

	public final void execute() {
		boolean used = false;
		for (int i = 0; i < GameState.items.size(); i++) {
			ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(i);
			if (entry.id == 121) {
				GameState.applyItem(this.owner, GameState.getItemType(entry.id), entry.id, this.soldier);
				used = true;
				break;
			}
		}
		if (!used) {
			GameCore.showMessage("Kho của bạn đã hết thuốc cúm, xin vào cửa hàng để mua.");
			GameState.getState().setScreen(8, -1);
		}
	}
}
