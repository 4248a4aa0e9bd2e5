package unnamed;

/**
 * Copy A's entry that opens the info page with its title and text (HelperMenus.openInfo). Twin:
 * StringPairAction (copy B).
 */
final class TextPairAction implements Action {
	private final String title;
	private final String text;

	public TextPairAction(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public final void execute() {
		HelperMenus.openInfo(title, text);
	}
}
