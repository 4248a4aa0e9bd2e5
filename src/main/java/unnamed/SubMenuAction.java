/*
 * Opens a second-level choice menu. execute builds one MenuItem per name, each with a
 * ChoiceByteAction that sends the slot id, mode, the owning ChoiceMenu's selection and the
 * matching byte from data. The list is shown through GameCore.menu.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

final class SubMenuAction implements Action {
	static
	{
  		multime.MultiME.classLoaded("ao");
	}
    
    /**
     * Package-visible so that ChoiceByteAction can read the selection through it.
     */
    final ChoiceMenu owner;
    private final String title;
    private final String[] names;
    private final int slotId;
    private final byte mode;
    private final byte[] data;

    SubMenuAction(final ChoiceMenu menu, final String title, final String[] names, final int slotId, final byte mode, final byte[] data) {
        this.owner = menu;
        this.title = title;
        this.names = names;
        this.slotId = slotId;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public void execute() {
        final Vector menuItems = new Vector();

        // An empty-choice item with value 50 goes first, but only when the owner is not locked and
        // the title equals ChoiceMenu.defaultTitle.
        if (!ChoiceMenu.isLocked(this.owner) && this.title.equals(ChoiceMenu.defaultTitle)) {
            menuItems.addElement(new MenuItem(Strings.emptyChoice, 50));
        }

        // names and data are indexed together, so data needs at least as many entries as names.
        for (int i = 0; i < this.names.length; ++i) {
            menuItems.addElement(new MenuItem(this.names[i], new ChoiceByteAction(this, this.slotId, this.mode, this.data, i)));
        }

        GameCore.menu.show(menuItems, 0);
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ao"); }
}
