package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import main.Emulator;
import main.GameCore;

import org.junit.BeforeClass;
import org.junit.Test;

/** Copy A: messages, prompts, confirms and menus (C2); the clock and greeting (H18). */
public class UiTest {
     @BeforeClass
     public static void start() throws Exception {
          Emulator.start("main.GameMidlet");
          Emulator.await("the canvas", () -> GameCore.canvas != null);
     }

     private static void awaitPopup(String text) throws Exception {
          Emulator.await("the popup " + text, () -> GameCore.activePopup == GameCore.menu && text.equals(Emulator.popupText(GameCore.menu)));
     }

     @Test
     public void confirmRunsItsActionOnYesAndClosesOnNo() throws Exception {
          GameCore.showMenu("Q", new MessageAction("yes"));
          awaitPopup("Q");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("yes");
          GameCore.showMenu("Q", new MessageAction("yes"));
          awaitPopup("Q");
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
     }

     private static Vector twoEntries() {
          Vector items = new Vector();
          items.addElement(new MenuItem("a", new MessageAction("A")));
          items.addElement(new MenuItem("b", new MessageAction("B")));
          return items;
     }

     @Test
     public void menuMovesByKeysAndChoosesByPointer() throws Exception {
          GameCore.showMenu("T", twoEntries());
          awaitPopup("T");
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("B");
          GameCore.showMenu("T", twoEntries());
          awaitPopup("T");
          int y = (Integer) Emulator.field(GameCore.menu, "y") + (Integer) Emulator.field(GameCore.menu, "height")
                    - ((Integer) Emulator.field(GameCore.menu, "padding") + 18 * GameView.scale - 4) + 2;
          Emulator.tap(GameCore.canvas, GameCore.screenCenterX, y);
          awaitPopup("A");
     }

     @Test
     public void messageClosesByItsEntryAndBackGoesBack() throws Exception {
          GameCore.showMessage("m");
          awaitPopup("m");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          GameCore.showMenu("T", new Vector(java.util.Arrays.asList(new MenuItem("a", -1))));
          awaitPopup("T");
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("closed", () -> GameCore.activePopup == null);
     }

     @Test
     public void clockShowsTimeAndGreeting() throws Exception {
          new gz().execute();
          Emulator.await("the clock", () -> GameCore.activePopup == GameCore.menu
                    && Emulator.popupText(GameCore.menu).matches("\\d+:\\d+:\\d+\n.+"));
          String text = Emulator.popupText(GameCore.menu);
          boolean greeted = false;
          for (int i = 0; i < Texts.greetings.length; i++) {
               greeted |= text.endsWith(Texts.greetings[i]);
          }
          assertTrue(text, greeted);
     }
}
