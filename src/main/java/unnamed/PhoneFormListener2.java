package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import main.GameApp;
import main.StatusReporterAlt;

import multime.FakeDisplay;

/**
 * Copy B's commands of the world map's number form (twin of copy A's PhoneFormListener): OK sends the
 * typed text to the server as a text request; both OK and BACK return to the game canvas.
 */
final class PhoneFormListener2 implements CommandListener {
	private final Command okCommand;
	private final TextField field;

	PhoneFormListener2(Command okCommand, TextField field) {
		this.okCommand = okCommand;
		this.field = field;
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == this.okCommand) {
			Engine.getInstance().send(Requests.MENU_TEXT, this.field.getString());
		}
		FakeDisplay.getDisplay(GameApp.midlet).setCurrent(StatusReporterAlt.mainScreen);
	}
}
