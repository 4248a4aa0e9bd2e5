package unnamed;

import main.StatusReporterAlt;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.Ticker;

import multime.FakeDisplay;
import multime.MultiME;

final class TextInputScreen implements Action2, CommandListener {

    public TextInputScreen() {
        // Starts from the current tip source and holds up to 1024 characters; constraint 0 is
        // TextBox.ANY.
        input = new TextBox(Texts2.title, TipRotator.customTips, 1024, 0);
        // Command types 4 and 2 are Command.OK and Command.BACK, both with priority 1.
        okCommand = new Command(Texts2.okLabel, 4, 1);
        cancelCommand = new Command(Texts2.cancelLabel, 2, 1);
        input.addCommand(okCommand);
        input.addCommand(cancelCommand);
        input.setTicker(new Ticker(Texts2.tickerText));
        input.setCommandListener(this);
    }

    private TextBox input;
    private Command okCommand;
    private Command cancelCommand;

    public final void commandAction(Command action, Displayable displayable) {
        // When MultiME's preview handles the command, neither the text nor the screen changes.
        if (MultiME.previewCommandAction(this, action, displayable)) {
            return;
        }
        if (action == okCommand) {
            TipRotator.setTips(input.getString());
        }
        // Any other command, cancel included, leaves the tip source unchanged before returning to
        // the main screen.
        FakeDisplay.getDisplay(main.GameApp.midlet).setCurrent(StatusReporterAlt.mainScreen);
    }

    public final void show() {
        FakeDisplay.getDisplay(main.GameApp.midlet).setCurrent(input);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pk");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pk");
    }
}

/*
TextInputScreen - Full-screen text input menu with an editable text field.

Uses {@link TextBox} for character input. On OK, the entered text is passed
to {@link TipRotator#setTipSource}; both commands return to the main screen.
*/
