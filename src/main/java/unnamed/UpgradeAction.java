package unnamed;

/**
 * Copy A's helper-menu entry that opens the care grid (HelperMenus.buildSecondMenu). Twin: ClearCacheAction
 * (copy B).
 */
final class UpgradeAction implements Action {
	public final void execute() {
		HelperMenus.buildSecondMenu();
	}
}
