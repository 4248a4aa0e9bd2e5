package unnamed;

/** Copy A's return from target mode to the map (twin of copy B's ReturnToMapAction2). */
final class CancelTargetAction implements Action {
	private GameState owner;

	CancelTargetAction(GameState owner) {
		this.owner = owner;
	}

	public final void execute() {
		GameState.changeMode(this.owner, (byte) 1, GameState.lastMode);
	}
}
