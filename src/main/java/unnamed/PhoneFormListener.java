package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import main.GameCore;
import main.GameMidlet;

import multime.FakeDisplay;

/**
 * Copy A's commands of the world map's number form: OK sends the typed text to the server as a
 * text request; both OK and BACK return to the game canvas.
 */
final class PhoneFormListener implements CommandListener {
	private final Command okCommand;
	private final TextField field;

	PhoneFormListener(Command okCommand, TextField field) {
		this.okCommand = okCommand;
		this.field = field;
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == this.okCommand) {
			Network.getInstance().send(Requests.MENU_TEXT, this.field.getString());
		}
		FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(GameCore.canvas);
	}
}
