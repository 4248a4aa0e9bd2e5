package unnamed;

/**
 * Copy B's choice form (twin of copy A's ChoiceMenu; action grid kind 5): the server's form whose
 * entries (mo, mq) send the choice made, with the form's flag (pendingAction). While the form
 * is unlocked, the list of its default field (defaultLabel) also offers the empty choice. No form
 * definition survives in the first commit, so setActive() only resets the form.
 */
public final class ChoiceMenu2 {
	private static ChoiceMenu2 instance;
	/** Title of the default field; none is known. */
	public static String defaultLabel;
	/** The form's flag, sent with every entry; a form opens with it cleared. */
	public boolean pendingAction;
	private boolean locked;

	public static ChoiceMenu2 getInstance() {
		if (instance == null) {
			instance = new ChoiceMenu2();
		}
		return instance;
	}

	/** Opens the form, locked or not. */
	public void setActive(boolean locked) {
		this.locked = locked;
		this.pendingAction = false;
	}

	static boolean isLocked(ChoiceMenu2 menu) {
		return menu.locked;
	}
}
