package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/** Stand-in for the multi-instance runtime's per-MIDlet display: hands on to the host's Display. */
public final class FakeDisplay {
    private final Display display;

    private FakeDisplay(Display display) {
        this.display = display;
    }

    public static FakeDisplay getDisplay(MIDlet midlet) {
        return new FakeDisplay(Display.getDisplay(midlet));
    }

    public void setCurrent(Displayable displayable) {
        display.setCurrent(displayable);
    }
}
