/*
 * Action bound to one entry of a SubMenuAction list. It sends a choice with the fixed slot id and
 * mode, the selection of the ChoiceMenu reached through the SubMenuAction, and the byte
 * data[dataIndex].
 */
package unnamed;

final class ChoiceByteAction implements Action {
	static
	{
  		multime.MultiME.classLoaded("an");
	}
    
    private SubMenuAction owner;
    private final int slotId;
    private final byte mode;
    private final byte[] data;
    private final int dataIndex;

    ChoiceByteAction(final SubMenuAction menu, final int slotId, final byte mode, final byte[] data, final int index) {
        this.owner = menu;
        this.slotId = slotId;
        this.mode = mode;
        this.data = data;
        this.dataIndex = index;
    }

    @Override
    public void execute() {
        // The selection is read when execute runs, not when the action is built, so a later
        // selection change is what gets sent.
        Network.getInstance().sendChoice(this.slotId, this.mode, this.owner.owner.selection, this.data[this.dataIndex]);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("an"); }
}
