package unnamed;

/**
 * Copy A's tools-grid entry that opens the filter grid by animal type (HelperMenus.buildFilterMenu). Twin:
 * ExitAction (copy B).
 */
final class ApplyAllAction implements Action {
	public final void execute() {
		HelperMenus.buildFilterMenu();
	}
}
