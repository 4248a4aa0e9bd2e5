package unnamed;

/**
 * Copy A's choice form (action grid kind 5): the server's form whose entries (ChoiceAction,
 * SubMenuAction) send the choice made, with the form's flag. While the form is unlocked,
 * the list of its default field (defaultTitle) also offers the empty choice. No form definition
 * survives in the first commit, so show() only resets the form. Twin: ChoiceMenu2 (copy B).
 */
public final class ChoiceMenu {
	private static ChoiceMenu instance;
	/** Title of the default field; none is known. */
	public static String defaultTitle;
	/** The form's flag, sent with every entry; a form opens with it cleared. */
	public boolean selection;
	private boolean locked;

	public static ChoiceMenu getInstance() {
		if (instance == null) {
			instance = new ChoiceMenu();
		}
		return instance;
	}

	/** Opens the form, locked or not. */
	public void show(boolean locked) {
		this.locked = locked;
		this.selection = false;
	}

	static boolean isLocked(ChoiceMenu menu) {
		return menu.locked;
	}
}
