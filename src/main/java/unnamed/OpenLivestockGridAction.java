package unnamed;

/**
 * Copy A's helper-menu entry that opens the livestock tools grid
 * (HelperMenus.buildLivestockGrid). Twin: RefreshAction3 (copy B).
 */
final class OpenLivestockGridAction implements Action {
	public final void execute() {
		HelperMenus.buildLivestockGrid();
	}
}
