package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import unnamed.Strings;

/** Copy A: the start, a text message (X1) and a web link (X2). */
public class GameMidletTest {
     private static File outbox;
     private static final List<String> notices = new Vector<String>();

     @BeforeClass
     public static void start() throws Exception {
          outbox = File.createTempFile("sms", ".txt");
          System.setProperty("sms.outbox", outbox.getPath());
          Message.addListener((level, title, text, error) -> notices.add(text));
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
     public void textMessageReachesTheOutboxAndShowsSent() throws Exception {
          GameMidlet.openLink("sms://8088", "MUA 1");
          Emulator.await("the sent status", () -> GameCore.activePopup == GameCore.menu && Strings.smsSent.equals(Emulator.popupText(GameCore.menu)));
          assertEquals("sms://8088, MUA 1", Files.readAllLines(outbox.toPath()).get(0));
     }

     @Test
     public void refusedAddressShowsFailed() throws Exception {
          GameMidlet.openLink("sms://operator", "MUA 1");
          Emulator.await("the failed status", () -> GameCore.activePopup == GameCore.menu && Strings.smsFailed.equals(Emulator.popupText(GameCore.menu)));
     }

     @Test
     public void linkGoesToThePlatform() throws Exception {
          GameMidlet.openUrl("http://localhost/help");
          Emulator.await("the platform request", () -> notices.toString().contains("http://localhost/help"));
     }
}
