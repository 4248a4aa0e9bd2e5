package unnamed;

/**
 * Copy A's entry that asks the server to save the farm, so the stored items come up to date. Twin:
 * FlushAction (copy B).
 */
final class DismissAction implements Action {
	public final void execute() {
		GameState.getState().save();
	}
}
