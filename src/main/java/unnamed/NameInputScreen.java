/*
 * Text-entry screen that shows a TextBox prefilled with TipsRotator.source and, on OK, passes the
 * typed text to TipsRotator.setTexts. execute switches the display to the box, and either command
 * switches it back to the game canvas. The box and its commands are built once per instance and
 * reused on every show.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.Ticker;

import main.GameCore;

import main.GameMidlet;

import multime.FakeDisplay;
import multime.MultiME;

final class NameInputScreen implements Action,
		CommandListener {
	private TextBox nameInput;
	private Command okCommand;
	private Command cancelCommand;

	static {
		MultiME.classLoaded("df");
	}

	public NameInputScreen() {
		// Holds up to 1024 characters; constraint 0 is TextField.ANY.
		nameInput = new TextBox(Texts.inputTitle,
				TipsRotator.source, 1024, 0);
		// Types 4 and 2 are Command.OK and Command.BACK, both with priority 1.
		okCommand = new Command(Texts.okLabel, 4,
				1);
		cancelCommand = new Command(Texts.cancelLabel, 2,
				1);
		nameInput.addCommand(okCommand);
		nameInput.addCommand(cancelCommand);
		nameInput.setTicker(new Ticker(Texts.inputTicker));
		nameInput.setCommandListener(this);
	}

	public final void commandAction(Command cmd,
			Displayable disp) {
		// When MultiME.previewCommandAction returns true, the command is left to it and the
		// display is not switched.
		if (!MultiME.previewCommandAction(this, cmd, disp)) {
			if (cmd == this.okCommand)
				TipsRotator.setTexts(this.nameInput.getString());
			FakeDisplay.getDisplay(GameMidlet.instance)
					.setCurrent(GameCore.canvas);
		}
	}

	public final void execute() {
		FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(
				this.nameInput);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("df");
	}

	public static void staticSuperCleaningRoutine() {}
}
