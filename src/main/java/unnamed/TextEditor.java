package unnamed;

import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The text of a text prompt, typed in the phone's own editor. It holds no state of either copy,
 * so it serves both: copy A's InputDialog and copy B's TextInput.
 */
public final class TextEditor extends TextBox {
	public TextEditor() {
		super("", "", 50, TextField.ANY);
	}

	public String getText() {
		return getString();
	}

	/** The number typed in a count prompt (numeric mode); 0 while nothing, or no number, is typed. */
	public int getValue() {
		try {
			return Integer.parseInt(getString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
