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

import unnamed.Strings2;

/** Copy B: the start, a text message (X1) and a web link (X2). */
public class GameAppTest {
     private static File outbox;
     private static final List<String> notices = new Vector<String>();

     @BeforeClass
     public static void start() throws Exception {
          outbox = File.createTempFile("sms", ".txt");
          System.setProperty("sms.outbox", outbox.getPath());
          Message.addListener((level, title, text, error) -> notices.add(text));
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
     public void textMessageReachesTheOutboxAndShowsSent() throws Exception {
          GameApp.sendMessage("sms://8088", "MUA 1");
          Emulator.await("the sent status", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu && Strings2.smsSent.equals(Emulator.popupText(StatusReporterAlt.popupMenu)));
          assertEquals("sms://8088, MUA 1", Files.readAllLines(outbox.toPath()).get(0));
     }

     @Test
     public void refusedAddressShowsFailed() throws Exception {
          GameApp.sendMessage("sms://operator", "MUA 1");
          Emulator.await("the failed status", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu && Strings2.smsFailed.equals(Emulator.popupText(StatusReporterAlt.popupMenu)));
     }

     @Test
     public void linkGoesToThePlatform() throws Exception {
          GameApp.openUrl("http://localhost/help");
          Emulator.await("the platform request", () -> notices.toString().contains("http://localhost/help"));
     }
}
