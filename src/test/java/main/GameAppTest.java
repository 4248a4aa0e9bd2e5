/*
 * Starts GameApp once in the headless emulator and waits until its main screen exists before any
 * test runs. One test checks that the tick counter climbs and that the main screen is the one
 * displayed; the other sends a text message to an address that is refused.
 */
package main;

import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Strings2;

/** Copy B: the start, and a text message to an address that is refused; the server's text message and link: UiAltTest. */
public class GameAppTest {
     @BeforeClass
     public static void start() throws Exception {
          Emulator.start("main.GameApp");
          Emulator.await("the canvas", () -> StatusReporterAlt.mainScreen != null);
     }

     @Test
     public void startShowsTheCanvasAndRunsItsLoop() throws Exception {
          int frame = StatusReporterAlt.tick;
          Emulator.await("frames", () -> StatusReporterAlt.tick > frame + 2);
          assertSame(StatusReporterAlt.mainScreen, Display.getDisplay(GameApp.midlet).getCurrent());
     }

     @Test
     public void refusedAddressShowsFailed() throws Exception {
          // The test passes once the popup menu becomes the active popup and shows the smsFailed
          // text, within the ten seconds that await allows.
          GameApp.sendMessage("sms://operator", "MUA 1");
          Emulator.await("the failed status", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu && Strings2.smsFailed.equals(Emulator.popupText(StatusReporterAlt.popupMenu)));
     }
}
