package unnamed;

import main.GameCore;

/**
 * Copy A's feeding of one animal (twin of copy B's EatFoodAction): the first stored food of the
 * animal's group that is held is fed to it, and the wait screen 10 follows; with none held,
 * the message and the shop's screen 8.
 */
final class FeedAnimalAction implements Action {
	private GameState owner;
	private final Soldier soldier;

	FeedAnimalAction(GameState owner, Soldier soldier) {
		this.owner = owner;
		this.soldier = soldier;
	}

	public final void execute() {
		boolean fed = false;
		ObjectInfo template = Drawing.getTemplate(this.soldier.typeId);
		for (int i = 0; i < GameState.items.size(); i++) {
			ItemEntry3 entry = (ItemEntry3) GameState.items.elementAt(i);
			ItemType type = GameState.getItemType(entry.id);
			if (type.group == template.category && type.category == 5 && entry.count > 0) {
				fed = true;
				this.soldier.ready = false;
				GameState.getState().useFood(type.id, ((Alignment) this.soldier).id);
				this.owner.show(10, -1);
				break;
			}
		}
		if (!fed) {
			GameCore.showMessage("Kho của bạn đã hết thức ăn, xin vào cửa hàng để mua.");
			this.owner.setScreen(8, -1);
		}
	}
}
