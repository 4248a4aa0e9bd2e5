package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import main.GameApp;
import main.StatusReporterAlt;
import multime.FakeDisplay;
import multime.MultiME;

/**
 * Copy B's text prompt (twin of copy A's InputDialog): a screen with a question and the text typed
 * so far. FIRE or a tap on the text opens the phone's editor for it. OK (left soft key) goes back
 * to the screen the prompt covers, as it was, then runs the action, which reads editor.getText(); Cancel
 * (right) only goes back.
 */
public final class TextInput extends BaseScreen implements CommandListener {
	/**
	 * What may be typed, by mode: the count prompts use 1 and 3, the table password 2 and the
	 * optional password 0.
	 */
	private static final int[] CONSTRAINTS = {TextField.ANY, TextField.NUMERIC, TextField.ANY | TextField.PASSWORD, TextField.NUMERIC};
	public final TextEditor editor = new TextEditor();
	private final Command okCommand = new Command(Strings.OK, Command.OK, 1);
	private final Command backCommand = new Command(Strings.BACK, Command.BACK, 1);
	private Vector lines = new Vector();
	private Action2 action;
	private int mode;
	/** The text before the editor opened, kept for its Back command. */
	private String before;
	private int boxY;

	public TextInput() {
		super.leftMenu = new MenuItem3(Strings.OK, 1);
		super.rightMenu = new MenuItem3(Strings.CANCEL, 0);
		editor.addCommand(okCommand);
		editor.addCommand(backCommand);
		editor.setCommandListener(this);
	}

	/** Shows the question over the current screen, with an empty text; mode: see CONSTRAINTS. */
	public void prompt(String question, Action2 action, int mode) {
		this.action = action;
		this.mode = mode;
		editor.setTitle(question);
		editor.setString("");
		editor.setConstraints(CONSTRAINTS[mode]);
		lines = StatusReporterAlt.font.wrap(question, StatusReporterAlt.screenWidth - 2 * BaseScreen.margin);
		boxY = BaseScreen.titleBarHeight + lines.size() * UiConstants.lineHeight + BaseScreen.margin;
		if (StatusReporterAlt.activeScreen != this) {
			ScreenStack.getInstance().push(StatusReporterAlt.activeScreen);
		}
		activate();
	}

	public void handleInput() {
		if (StatusReporterAlt.isKeyPressed(5) || StatusReporterAlt.tapped && StatusReporterAlt.hitTest(0, boxY, StatusReporterAlt.screenWidth, UiConstants.lineHeight + 6)) {
			StatusReporterAlt.closePopup();
			before = editor.getString();
			FakeDisplay.getDisplay(GameApp.midlet).setCurrent(editor);
			return;
		}
		super.handleInput();
	}

	public void drawContents(Graphics g) {
		int x = BaseScreen.margin;
		for (int i = 0; i < lines.size(); i++) {
			StatusReporterAlt.font.drawString(g, (String) lines.elementAt(i), x, BaseScreen.titleBarHeight + i * UiConstants.lineHeight, 0);
		}
		g.setColor(ListMenu.palette[1]);
		g.drawRect(x, boxY, StatusReporterAlt.screenWidth - 2 * x, UiConstants.lineHeight + 6);
		String text = editor.getString();
		if (mode == 2) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				stars.append('*');
			}
			text = stars.toString();
		}
		StatusReporterAlt.font.drawString(g, text, x + 3, boxY + 3, 0);
		super.drawContents(g);
	}

	/** 1 is OK and 0 Cancel: both go back, OK then runs the action. */
	public void onCommand(int kind, int param) {
		ScreenStack.getInstance().resume();
		if (kind == 1) {
			action.show();
		}
	}

	/** The editor's OK keeps the text, its Back puts the old text back; both return to the game. */
	public void commandAction(Command command, Displayable displayable) {
		if (!MultiME.previewCommandAction(this, command, displayable)) {
			if (command == backCommand) {
				editor.setString(before);
			}
			FakeDisplay.getDisplay(GameApp.midlet).setCurrent(StatusReporterAlt.mainScreen);
		}
	}
}
