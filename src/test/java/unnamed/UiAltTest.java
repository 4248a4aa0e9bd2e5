package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import main.Emulator;
import main.StatusReporterAlt;

import org.junit.BeforeClass;
import org.junit.Test;

/** Copy B: messages, prompts, confirms and menus (C2); the clock and greeting (H18). */
public class UiAltTest {
     @BeforeClass
     public static void start() throws Exception {
          Emulator.start("main.GameApp");
          Emulator.await("the canvas", () -> StatusReporterAlt.mainScreen != null);
     }

     private static void awaitPopup(String text) throws Exception {
          Emulator.await("the popup " + text, () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu && text.equals(Emulator.popupText(StatusReporterAlt.popupMenu)));
     }

     @Test
     public void confirmRunsItsActionOnYesAndClosesOnNo() throws Exception {
          StatusReporterAlt.showDialog("Q", new MessageTask("yes"));
          awaitPopup("Q");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("yes");
          StatusReporterAlt.showDialog("Q", new MessageTask("yes"));
          awaitPopup("Q");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
     }

     private static Vector twoEntries() {
          Vector items = new Vector();
          items.addElement(new MenuItem3("a", new MessageTask("A")));
          items.addElement(new MenuItem3("b", new MessageTask("B")));
          return items;
     }

     @Test
     public void menuMovesByKeysAndChoosesByPointer() throws Exception {
          StatusReporterAlt.showMenu("T", twoEntries());
          awaitPopup("T");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("B");
          StatusReporterAlt.showMenu("T", twoEntries());
          awaitPopup("T");
          int y = (Integer) Emulator.field(StatusReporterAlt.popupMenu, "popupY") + (Integer) Emulator.field(StatusReporterAlt.popupMenu, "popupHeight")
                    - ((Integer) Emulator.field(StatusReporterAlt.popupMenu, "padding") + 18 * UiConstants.scale - 4) + 2;
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenCenterX, y);
          awaitPopup("A");
     }

     @Test
     public void messageClosesByItsEntryAndBackGoesBack() throws Exception {
          StatusReporterAlt.showMessage("m");
          awaitPopup("m");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          StatusReporterAlt.showMenu("T", new Vector(java.util.Arrays.asList(new MenuItem3("a", -1))));
          awaitPopup("T");
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
     }

     @Test
     public void clockShowsTimeAndGreeting() throws Exception {
          new TimeGreeting().show();
          Emulator.await("the clock", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu
                    && Emulator.popupText(StatusReporterAlt.popupMenu).matches("\\d+:\\d+:\\d+\n.+"));
          String text = Emulator.popupText(StatusReporterAlt.popupMenu);
          boolean greeted = false;
          for (int i = 0; i < Texts2.timeTexts.length; i++) {
               greeted |= text.endsWith(Texts2.timeTexts[i]);
          }
          assertTrue(text, greeted);
     }
}
