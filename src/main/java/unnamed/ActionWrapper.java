/*
 * Wraps any Action and forwards execute straight to the wrapped target;
 * ListScreen.createActionItem uses it to build SpriteItem entries.
 */
package unnamed;

final class ActionWrapper implements Action {
	static
	{
  		multime.MultiME.classLoaded("ak");
	}
    
    private final Action target;

    ActionWrapper(final Action target) {
        this.target = target;
    }

    public void execute() {
        this.target.execute();
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ak"); }
}
