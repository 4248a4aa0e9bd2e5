/*
 * Sends a choice to the server. It passes the slot id and mode fixed at construction, the owning
 * ChoiceMenu's selection as read when execute runs, and -1 as the final byte.
 */
package unnamed;

final class ChoiceAction implements Action {
	static
	{
  		multime.MultiME.classLoaded("am");
	}
    
    private ChoiceMenu owner;
    private final int slotId;
    private final byte mode;

    ChoiceAction(final ChoiceMenu menu, final int slotId, final byte mode) {
        this.owner = menu;
        this.slotId = slotId;
        this.mode = mode;
    }

    @Override
    public void execute() {
        Network.getInstance().sendChoice(this.slotId, this.mode, this.owner.selection, (byte)-1);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("am"); }
}
