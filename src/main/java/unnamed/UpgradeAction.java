package unnamed;

/**
 * Copy A's helper-menu entry that opens the care grid (gu.buildSecondMenu). Twin: ClearCacheAction
 * (copy B).
 */
final class UpgradeAction implements Action {
	public final void execute() {
		gu.buildSecondMenu();
	}
}
