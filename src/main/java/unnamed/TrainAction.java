package unnamed;

/**
 * Copy A's helper-menu entry that opens the tools grid (HelperMenus.buildThirdMenu). Twin: RefreshAction3
 * (copy B).
 */
final class TrainAction implements Action {
	public final void execute() {
		HelperMenus.buildThirdMenu();
	}
}
