/*
 * An Action whose execute saves HintPanel's state, starts BattleService for the held unit's id
 * with false, then puts the saved state back on the panel.
 */
package unnamed;

final class UnfriendAction implements Action {
	static
	{
  		multime.MultiME.classLoaded("ag");
	}
    
    private final UnitCard unit;

    UnfriendAction(final UnitCard unit) {
        this.unit = unit;
    }

    public void execute() {
        // Keep the panel state across the call and restore it afterwards
        final PanelState savedHint = HintPanel.getInstance().copyState(HintPanel.getInstance().state);
        // The cast reaches the id field of Alignment, which UnitCard extends.
        BattleService.getInstance().start(((Alignment)this.unit).id, false);
        HintPanel.getInstance().restoreState(savedHint);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ag"); }
}
