package main;

import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Strings;

/** Copy A: the start, and a text message to an address that is refused; the server's text message and link: UiTest. */
public class GameMidletTest {
     @BeforeClass
     public static void start() throws Exception {
          Emulator.start("main.GameMidlet");
          Emulator.await("the canvas", () -> GameCore.canvas != null);
     }

     @Test
     public void startShowsTheCanvasAndRunsItsLoop() throws Exception {
          int frame = GameCore.frameCount;
          Emulator.await("frames", () -> GameCore.frameCount > frame + 2);
          assertSame(GameCore.canvas, Display.getDisplay(GameMidlet.instance).getCurrent());
     }

     @Test
     public void refusedAddressShowsFailed() throws Exception {
          GameMidlet.openLink("sms://operator", "MUA 1");
          Emulator.await("the failed status", () -> GameCore.activePopup == GameCore.menu && Strings.smsFailed.equals(Emulator.popupText(GameCore.menu)));
     }
}
