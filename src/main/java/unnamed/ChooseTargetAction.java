package unnamed;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's choice of a stored item for an animal (twin of copy B's EnterScreenAction): an item of
 * mode 4 waits for its plot (target mode) while the animal waits from now; the selection goes to
 * the server in every mode.
 */
final class ChooseTargetAction implements Action {
	private GameState owner;
	private final Soldier command;
	private final ItemType item;
	private final short index;

	ChooseTargetAction(GameState owner, ItemType item, short index, Soldier command) {
		this.owner = owner;
		this.item = item;
		this.index = index;
		this.command = command;
	}

	public final void execute() {
		if (this.item.mode == 4) {
			GameState.changeMode(this.owner, (byte) 4, this.index);
			Config.selected = this.command;
			this.owner.activeUnit = (Soldier) Config.selected;
			this.owner.activeUnit.waiting = true;
			this.owner.activeUnit.startTime = GameCore.currentTime();
		}
		Network2.getInstance().sendSelection(GameMidlet.player.id, ((Alignment) this.command).id, this.index);
	}
}
