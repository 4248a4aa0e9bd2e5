package unnamed;

/**
 * Copy A's move of the farm's cursor onto a plot, back to mode 1 (twin of copy B's
 * CenterTargetAction): unlike PlaceItemAction, the plot gets no item.
 */
final class CursorToPlotAction implements Action {
	private GameState owner;
	private final Member target;

	CursorToPlotAction(GameState owner, Member target) {
		this.owner = owner;
		this.target = target;
	}

	public final void execute() {
		GameState.cursor.x = ((Actor) this.target).x / Config.tileSize;
		GameState.cursor.y = ((Actor) this.target).y / Config.tileSize;
		GameState.changeMode(this.owner, (byte) 1, GameState.lastMode);
	}
}
