package unnamed;

/** Copy A's leave of the farm shop (twin of copy B's CloseMenuAction): ACTION 0, -1. */
final class LeaveShopAction implements Action {
	public final void execute() {
		Network2.getInstance().sendAction(0, -1);
	}
}
