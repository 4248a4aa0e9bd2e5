package unnamed;

import main.GameCore;

/**
 * Copy A's use of the item waiting for a target on a plot (twin of copy B's SetTargetAction): the
 * cursor takes the plot's tile, then the plot gets the item.
 */
final class PlaceItemAction implements Action {
	private GameState owner;
	private final Member target;

	PlaceItemAction(GameState owner, Member target) {
		this.owner = owner;
		this.target = target;
	}

	public final void execute() {
		GameCore.viewOffset = 0;
		GameState.cursor.x = ((Actor) this.target).x / Config.tileSize;
		GameState.cursor.y = ((Actor) this.target).y / Config.tileSize;
		GameState.selectTarget(this.owner, this.target);
	}
}
