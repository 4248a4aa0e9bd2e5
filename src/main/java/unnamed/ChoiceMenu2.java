package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.StatusReporterAlt;

/**
 * Copy B's choice form (twin of copy A's ChoiceMenu; action grid kind 5): the server's form
 * (Requests.FORM) whose entries (FormChoiceAction, FormSubmenuAction) send the choice made, with the form's flag
 * (pendingAction). While the form is unlocked, the list of its default field (defaultLabel) also
 * offers the empty choice.
 */
public final class ChoiceMenu2 {
	private static ChoiceMenu2 instance;
	/** Title of the default field; none is known. */
	public static String defaultLabel;
	/** The form's flag, sent with every entry; a form opens with it cleared. */
	public boolean pendingAction;
	private boolean locked;
	private String title;
	private final Vector entries = new Vector();

	public static ChoiceMenu2 getInstance() {
		if (instance == null) {
			instance = new ChoiceMenu2();
		}
		return instance;
	}

	/** Takes in the server's form: its title and fields, each with its names if it has a list. */
	public void load(DataInputStream in) throws IOException {
		this.title = in.readUTF();
		this.entries.removeAllElements();
		for (int n = in.readByte(); n > 0; n--) {
			String label = in.readUTF();
			int commandId = in.readInt();
			byte argument = in.readByte();
			String[] labels = new String[in.readByte()];
			byte[] argTable = new byte[labels.length];
			for (int i = 0; i < labels.length; i++) {
				labels[i] = in.readUTF();
				argTable[i] = in.readByte();
			}
			this.entries.addElement(new MenuItem3(label, labels.length == 0 ? new FormChoiceAction(this, commandId, argument)
					: new FormSubmenuAction(this, label, labels, commandId, argument, argTable)));
		}
	}

	/** Opens the form, locked or not. */
	/** Whether a form came: the action grid offers it only then. */
	public boolean hasForm() {
		return this.entries.size() > 0;
	}

	public void setActive(boolean locked) {
		this.locked = locked;
		this.pendingAction = false;
		StatusReporterAlt.showMenu(this.title, this.entries);
	}

	static boolean isLocked(ChoiceMenu2 menu) {
		return menu.locked;
	}
}
