package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import main.GameCore;
import main.GameMidlet;
import multime.FakeDisplay;
import multime.MultiME;

/**
 * Copy A's text prompt: a screen with a question and the text typed so far. FIRE or a tap on the
 * text opens the phone's editor for it. OK (left soft key) goes back to the screen the prompt
 * covers, as it was, then runs the action, which reads input.getText(); Cancel (right) only goes back.
 * Twin: TextInput (copy B).
 */
public final class InputDialog extends Screen2 implements CommandListener {
	/**
	 * What may be typed, by mode: the count prompts use 1 and 3, the table password 2 and the
	 * optional password 0.
	 */
	private static final int[] CONSTRAINTS = {TextField.ANY, TextField.NUMERIC, TextField.ANY | TextField.PASSWORD, TextField.NUMERIC};
	public final TextEditor input = new TextEditor();
	private final Command okCommand = new Command(Strings.OK, Command.OK, 1);
	private final Command backCommand = new Command(Strings.BACK, Command.BACK, 1);
	private Vector lines = new Vector();
	private Action action;
	private int mode;
	/** The text before the editor opened, kept for its Back command. */
	private String before;
	private int boxY;

	public InputDialog() {
		super.activeMenu = new MenuItem(Strings.OK, 1);
		super.menu = new MenuItem(Strings.CANCEL, 0);
		input.addCommand(okCommand);
		input.addCommand(backCommand);
		input.setCommandListener(this);
	}

	/** Shows the question over the current screen, with an empty text; mode: see CONSTRAINTS. */
	public void show(String question, Action action, int mode) {
		this.action = action;
		this.mode = mode;
		input.setTitle(question);
		input.setString("");
		input.setConstraints(CONSTRAINTS[mode]);
		lines = GameCore.textRenderer.wrapText(question, GameCore.width - 2 * Screen2.borderWidth);
		boxY = Screen2.headerHeight + lines.size() * GameView.lineHeight + Screen2.borderWidth;
		if (GameCore.currentScreen != this) {
			ScreenHistory.getInstance().push(GameCore.currentScreen);
		}
		onEnter();
	}

	public void updateInput() {
		if (GameCore.isKeyPressed(5) || GameCore.pointerPressed && GameCore.hit(0, boxY, GameCore.width, GameView.lineHeight + 6)) {
			GameCore.clearPointer();
			before = input.getString();
			FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(input);
			return;
		}
		super.updateInput();
	}

	public void paint(Graphics g) {
		int x = Screen2.borderWidth;
		for (int i = 0; i < lines.size(); i++) {
			GameCore.textRenderer.drawText(g, (String) lines.elementAt(i), x, Screen2.headerHeight + i * GameView.lineHeight, 0);
		}
		g.setColor(Primitives.palette[1]);
		g.drawRect(x, boxY, GameCore.width - 2 * x, GameView.lineHeight + 6);
		String text = input.getString();
		if (mode == 2) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				stars.append('*');
			}
			text = stars.toString();
		}
		GameCore.textRenderer.drawText(g, text, x + 3, boxY + 3, 0);
		super.paint(g);
	}

	/** 1 is OK and 0 Cancel: both go back, OK then runs the action. */
	public void handleEvent(int value, int param) {
		ScreenHistory.getInstance().resume();
		if (value == 1) {
			action.execute();
		}
	}

	/** The editor's OK keeps the text, its Back puts the old text back; both return to the game. */
	public void commandAction(Command command, Displayable displayable) {
		if (!MultiME.previewCommandAction(this, command, displayable)) {
			if (command == backCommand) {
				input.setString(before);
			}
			FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(GameCore.canvas);
		}
	}
}
