package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameCore;

/**
 * Copy A's choice form (action grid kind 5): the server's form (Requests.FORM) whose entries
 * (ChoiceAction, SubMenuAction) send the choice made, with the form's flag. While the form is
 * unlocked, the list of its default field (defaultTitle) also offers the empty choice. Twin:
 * ChoiceMenu2 (copy B).
 */
public final class ChoiceMenu {
	private static ChoiceMenu instance;
	/** Title of the default field; none is known. */
	public static String defaultTitle;
	/** The form's flag, sent with every entry; a form opens with it cleared. */
	public boolean selection;
	private boolean locked;
	private String title;
	private final Vector entries = new Vector();

	public static ChoiceMenu getInstance() {
		if (instance == null) {
			instance = new ChoiceMenu();
		}
		return instance;
	}

	/** Takes in the server's form: its title and fields, each with its names if it has a list. */
	public void load(DataInputStream in) throws IOException {
		this.title = in.readUTF();
		this.entries.removeAllElements();
		for (int n = in.readByte(); n > 0; n--) {
			String name = in.readUTF();
			int slotId = in.readInt();
			byte mode = in.readByte();
			String[] names = new String[in.readByte()];
			byte[] data = new byte[names.length];
			for (int i = 0; i < names.length; i++) {
				names[i] = in.readUTF();
				data[i] = in.readByte();
			}
			this.entries.addElement(new MenuItem(name, names.length == 0 ? (Action) new ChoiceAction(this, slotId, mode)
					: new SubMenuAction(this, name, names, slotId, mode, data)));
		}
	}

	/** Opens the form, locked or not. */
	/** Whether a form came: the action grid offers it only then. */
	public boolean hasForm() {
		return this.entries.size() > 0;
	}

	public void show(boolean locked) {
		this.locked = locked;
		this.selection = false;
		GameCore.showMenu(this.title, this.entries);
	}

	static boolean isLocked(ChoiceMenu menu) {
		return menu.locked;
	}
}
