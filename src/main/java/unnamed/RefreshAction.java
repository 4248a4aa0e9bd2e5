/*
 * Action with no state of its own; execute only calls HelpText.refresh.
 */
package unnamed;

final class RefreshAction implements Action {
	static
	{
  		multime.MultiME.classLoaded("af");
	}
    
    public void execute() {
        HelpText.refresh();
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("af"); }
}
