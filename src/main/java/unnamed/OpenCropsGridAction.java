package unnamed;

/**
 * Copy A's helper-menu entry that opens the crops care grid (HelperMenus.buildCropsGrid).
 * Twin: ClearCacheAction (copy B).
 */
final class OpenCropsGridAction implements Action {
	public final void execute() {
		HelperMenus.buildCropsGrid();
	}
}
