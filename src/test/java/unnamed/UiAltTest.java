/*
 * Drives the game MIDlet inside the emulator against a local GameServer. The tests press keys, tap
 * the canvas, choose menu entries and call commands on StatusReporterAlt.mainScreen, then wait
 * with Emulator.await for a popup text, a screen, a field's value or a count of frames the server
 * recorded. All tests share one running app and one server, so state carries from test to test.
 * The navigation helpers build on one another: fromStartMenu resets the canvas and opens the start
 * menu, logIn saves an account and logs in with it, and play, map, startArea, farm, rooms and
 * tables each go one step further from there. Frame counts from received are totals for the whole
 * class, so a test either expects a payload that only it sends or compares against a count it took
 * before acting.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.Emulator;
import main.GameApp;
import main.StatusReporterAlt;

import org.junit.BeforeClass;
import org.junit.Test;

import server.GameServer;

/**
 * Copy B from its start menu: the account list, messages, prompts, confirms and menus, the
 * helper's clock, auto-chat text, info and link, its locked ticker and the sound entries; logging
 * in to the stand-in server and out; in the game, the helper's fixed request, status watcher,
 * copied mode, repeated chat line, reset and new game, log out, the way back to the normal mode, the
 * server's choice form, text message and link; a refused login in the game logs out; the farm
 * helpers; the world map: browsing, travel, its menu, the phone form and the clouds; the area
 * scene after travel and its way back to the map, the interact key and the action grid, the own
 * place and the poses; a tapped player's list, his card with its actions, relation and two-value
 * forms, the own card and its offers; a new player's avatar and the first play's tutorial and
 * hint; the carried and stored items with their details and using one.
 */
public class UiAltTest {
     /**
      * Collects the text of every message the emulator reports through its Message listener. A
      * test can tell that a platform request reached the emulator by seeing this list grow past a
      * size it noted, or by finding the request's text in toString(). It is a Vector, so each add
      * from the emulator's thread and each size or toString call from the test thread is
      * synchronized.
      */
     private static final java.util.List<String> notices = new java.util.Vector<String>();

     /**
      * Started once for the whole class in start() and never stopped. Its received list grows for
      * the entire run, which is why received() counts are totals and not per-test values.
      */
     private static GameServer server;

     @BeforeClass
     public static void start() throws Exception {
          server = new GameServer(0, "stubs/server/start.txt");
          // serve runs on its own thread so that start() can go on to launch the emulator while
          // the server is still listening.
          new Thread(server::serve).start();
          // Only the text argument is kept. Tests that check a platform request look for new
          // entries here.
          org.microemu.app.ui.Message.addListener((level, title, text, error) -> notices.add(text));
          // The emulator loads main.GameApp by its class name. Every later key, tap and choose
          // goes to the canvas that this MIDlet builds.
          Emulator.start("main.GameApp");
          // Every helper sends input to StatusReporterAlt.mainScreen, so nothing may run before it
          // is set.
          Emulator.await("the canvas", () -> StatusReporterAlt.mainScreen != null);
     }

     /**
      * Waits until the popup shown is popupMenu and its text equals the argument exactly, not by
      * prefix. Callers therefore pass the whole text, joined from its parts where it is built from
      * several strings. On timeout the error also names the text that was shown instead, or
      * "none".
      */
     private static void awaitPopup(String text) throws Exception {
          try {
               Emulator.await("the popup " + text, () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu && text.equals(Emulator.popupText(StatusReporterAlt.popupMenu)));
          } catch (AssertionError e) {
               // The rethrown message adds the text that was actually shown, so a failure shows
               // what came up instead of the expected popup.
               throw new AssertionError(e.getMessage() + ", not " + (StatusReporterAlt.popup == null ? "none" : Emulator.popupText(StatusReporterAlt.popupMenu)));
          }
     }

     /**
      * Shows a confirm whose yes action is a MessageTask that posts "yes". FIRE on the first entry
      * runs that action. RIGHT then FIRE picks the second entry, which only closes the confirm, so
      * the popup becomes null and no message appears.
      */
     @Test
     public void confirmRunsItsActionOnYesAndClosesOnNo() throws Exception {
          // The dialog is opened from the test thread, so the call is made while holding the
          // StatusReporterAlt.flags lock, as the other direct canvas calls in these tests are.
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showDialog("Q", new MessageTask("yes"));
          }
          awaitPopup("Q");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("yes");
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showDialog("Q", new MessageTask("yes"));
          }
          awaitPopup("Q");
          // RIGHT moves the selection from yes to no before FIRE.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
     }

     /**
      * Waits until the LCDUI Display's current screen is an instance of the type, then returns
      * that screen. It is used for the LCDUI Form, TextBox and canvas screens that sit outside the
      * canvas's own popups.
      */
     private static Displayable awaitScreen(Class type) throws Exception {
          Emulator.await(type.getName(), () -> type.isInstance(Display.getDisplay(GameApp.midlet).getCurrent()));
          return Display.getDisplay(GameApp.midlet).getCurrent();
     }

     /** Opens the start menu afresh and chooses its entry. */
     private static void fromStartMenu(int entry) throws Exception {
          // reset runs under the flags lock and brings back the start menu. Its entries are 0 for
          // the account list and 1 for the settings, and entries() counts three of them.
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.reset();
          }
          awaitPopup(Strings2.ROOT_TITLE);
          // Emulator.choose selects the entry by its index in the menu shown.
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /** Opens the settings menu from the start menu and chooses its entry. */
     private static void fromSettings(int entry) throws Exception {
          // Entry 1 of the start menu is the settings menu, whose title is Strings2.ITEM_SETTINGS.
          fromStartMenu(1);
          awaitPopup(Strings2.ITEM_SETTINGS);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /**
      * Reads the Command stored in the listener's field with that name through reflection and
      * passes it straight to commandAction with the screen. This skips the soft-key mapping, so a
      * test can run OK, Add, Edit, Save or Delete without knowing which key the command is bound
      * to. The listener must implement CommandListener.
      */
     private static void command(Object listener, String name, Displayable screen) throws Exception {
          ((javax.microedition.lcdui.CommandListener) listener).commandAction((Command) Emulator.field(listener, name), screen);
     }

     /**
      * Waits for the account form, puts the name into item 0 and the password into item 1 (both
      * TextFields), and returns the form so it can be passed as the screen of the add or save
      * command.
      */
     private static Form fill(String name, String password) throws Exception {
          Form form = (Form) awaitScreen(Form.class);
          ((TextField) form.get(0)).setString(name);
          ((TextField) form.get(1)).setString(password);
          return form;
     }

     /** The account list's own list, once it is the screen shown. */
     private static List shown(Object accounts) throws Exception {
          // The list is read from the account object's entryList field. The wait needs both a
          // non-null list and that list being the current LCDUI screen, because the field can be
          // set before the list is shown.
          Emulator.await("the account list", () -> Emulator.field(accounts, "entryList") != null
                    && Display.getDisplay(GameApp.midlet).getCurrent() == Emulator.field(accounts, "entryList"));
          return (List) Emulator.field(accounts, "entryList");
     }

     /**
      * Adds "an", then edits it to "binh" with the password "pw 2". It opens the list again from a
      * fresh start menu to check that the one stored entry is read back whole, then deletes it and
      * runs the commands that need a selected entry on the empty list.
      */
     @Test
     public void accountListAddsEditsDeletesAndKeepsEntries() throws Exception {
          fromStartMenu(0);
          // After choose, the popup's selectedItem is the MenuItem3 just chosen. Its action field
          // is the account list object, whose command fields the command helper reads.
          Object accounts = ((MenuItem3) Emulator.field(StatusReporterAlt.popupMenu, "selectedItem")).action;
          command(accounts, "newCommand", shown(accounts));
          command(accounts, "addCommand", fill("an", "pw1"));
          Emulator.await("the new entry", () -> shown(accounts).size() == 1);
          command(accounts, "editCommand", shown(accounts));
          // Save goes through the edit form that editCommand opened. The space inside "pw 2" is
          // what the reread below checks for.
          command(accounts, "saveCommand", fill("binh", "pw 2"));
          Emulator.await("the edited entry", () -> "binh".equals(shown(accounts).getString(0)));
          fromStartMenu(0);
          // This is the account object behind a start menu opened anew. Its list and values show
          // what was stored, not what the previous object held in memory.
          Object again = ((MenuItem3) Emulator.field(StatusReporterAlt.popupMenu, "selectedItem")).action;
          List list = shown(again);
          // The password's space is kept, and no other pair is read from it.
          assertTrue(list.size() == 1 && "binh".equals(list.getString(0)) && "pw 2".equals(((String[]) Emulator.field(again, "values"))[0]));
          // Deleting the single entry leaves a list of size 0. The await asks shown() again, so it
          // gets whichever list object is current.
          command(again, "deleteCommand", list);
          Emulator.await("no entry", () -> shown(again).size() == 0);
          // With no entry, select, edit and delete do nothing.
          List empty = shown(again);
          // These three commands run on a list with no selection. The test expects the same empty
          // list to stay current afterwards, with no form or error screen in its place.
          command(again, "okCommand", empty);
          command(again, "editCommand", empty);
          command(again, "deleteCommand", empty);
          assertTrue(shown(again) == empty);
          // Puts the game canvas back on the display, so that later tests can send keys to
          // mainScreen.
          Display.getDisplay(GameApp.midlet).setCurrent(StatusReporterAlt.mainScreen);
     }

     /** Saves the account in the account list and logs in with it. */
     private static void logIn(String name, String password) throws Exception {
          fromStartMenu(0);
          logInFromTheChosenList(name, password);
     }

     /** Saves the account in the account list that the entry just chosen opened, and logs in with it. */
     private static void logInFromTheChosenList(String name, String password) throws Exception {
          // The entry just chosen in the start menu, or entry 12 of the game's main menu, opens
          // this account object.
          Object accounts = ((MenuItem3) Emulator.field(StatusReporterAlt.popupMenu, "selectedItem")).action;
          command(accounts, "newCommand", shown(accounts));
          command(accounts, "addCommand", fill(name, password));
          Emulator.await("the account", () -> shown(accounts).size() > 0);
          List list = shown(accounts);
          // New entries go to the end of the list, so selecting the last index picks the one just
          // added even if older entries are still there.
          list.setSelectedIndex(list.size() - 1, true);
          command(accounts, "okCommand", list);
          // OK on the list starts the login and returns the display to the game canvas.
          awaitScreen(StatusReporterAlt.class);
          // The account is not kept: the account list's test counts the entries it finds.
          command(accounts, "deleteCommand", list);
          shown(accounts);
          // Delete shows the list again, so the canvas has to be made current once more before the
          // next key reaches the game.
          Display.getDisplay(GameApp.midlet).setCurrent(StatusReporterAlt.mainScreen);
          awaitScreen(StatusReporterAlt.class);
     }

     /**
      * Returns the number of entries in popupMenu while it is the popup shown, and 0 otherwise.
      * Tests recognise menus by this count: 3 is the start menu, 4 the scene's menu, 14 the game's
      * main menu, 8 the map's menu and 2 the buy-or-sell question. An entry count of 0 also covers
      * a popupMenu whose items field is null.
      */
     private static int entries() throws Exception {
          Vector items = (Vector) Emulator.field(StatusReporterAlt.popupMenu, "items");
          return StatusReporterAlt.popup == StatusReporterAlt.popupMenu && items != null ? items.size() : 0;
     }

     /**
      * play() ends on the game's main menu. The server's login answer gives the player id 1001,
      * and entry 8 logs out back to the three-entry start menu.
      */
     @Test
     public void logInReachesTheGameAndLogOutReturnsToTheStartMenu() throws Exception {
          play();
          assertTrue(GameApp.player.id == 1001);
          // Its arrows, around the widest label, fit the screen.
          assertTrue((Integer) Emulator.field(StatusReporterAlt.popupMenu, "itemWidth") + 28 <= StatusReporterAlt.screenWidth);
          Emulator.choose(StatusReporterAlt.mainScreen, 8);
          Emulator.await("the start menu", () -> entries() == 3);
     }

     @Test
     public void logInWithoutServerShowsTheConnectionMessage() throws Exception {
          // Binding port 0 and closing the socket gives a port number that has just been freed, so
          // the login's connection attempt fails.
          java.net.ServerSocket closed = new java.net.ServerSocket(0);
          closed.close();
          System.setProperty("game.server", "127.0.0.1:" + closed.getLocalPort());
          logIn("demo", "demo");
          // The expected text is the offline message followed directly by the retry hint, because
          // awaitPopup matches the whole text.
          awaitPopup(Texts2.errorOffline + Texts2.errorRetry);
     }

     /**
      * Logs in, opens the account list again from entry 12 of the game's main menu, and tries the
      * password "sai". The server refuses it, the socket closes, FIRE dismisses the message, and
      * the left soft key (-6) then opens the three-entry start menu.
      */
     @Test
     public void refusedLoginInTheGameLogsOut() throws Exception {
          play();
          Emulator.choose(StatusReporterAlt.mainScreen, 12);
          logInFromTheChosenList("demo", "sai");
          awaitPopup("Sai tên đăng nhập hoặc mật khẩu.");
          assertTrue(!SocketClient.getInstance().connected);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          // After a refused login the game is logged out, so the left soft key opens the start
          // menu here and not the game's menu.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the start menu", () -> entries() == 3);
     }

     /**
      * Settings entry 1 opens the options menu. Its entry 0 edits the auto-chat text in a LCDUI
      * TextBox, and its entry 1 switches the auto-chat on or off. The text is saved empty, the
      * auto-chat is started, allowed to run for 3.5 seconds, and then stopped.
      */
     @Test
     public void autoChatTextIsEditedAndAnEmptyOneSendsNothingUntilStopped() throws Exception {
          fromSettings(1);
          awaitPopup(Texts2.optionsTitle);
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          TextBox box = (TextBox) awaitScreen(TextBox.class);
          // An empty string is the edge case under test. OK stores it as is in
          // TipRotator.customTips.
          box.setString("");
          Object editor = ((MenuItem3) Emulator.field(StatusReporterAlt.popupMenu, "selectedItem")).action;
          // The OK command lives on the editor object that the options entry opened, which is the
          // action of the selected MenuItem3.
          command(editor, "okCommand", box);
          assertTrue("".equals(TipRotator.customTips));
          awaitScreen(StatusReporterAlt.class);
          fromSettings(1);
          awaitPopup(Texts2.optionsTitle);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          awaitPopup(Texts.tipsStarted);
          // Gives the auto-chat several seconds to run with empty text before it is stopped.
          Thread.sleep(3500);
          fromSettings(1);
          awaitPopup(Texts2.optionsTitle);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          // Choosing entry 1 a second time switches it off. The wait covers both the running flag
          // dropping and the stop message appearing.
          Emulator.await("the stop", () -> !TipRotator.running);
          awaitPopup(Texts.tipsStopped);
     }

     /**
      * Settings entry 3 shows an info prompt. FIRE on it opens a menu of links, and FIRE there
      * hands the link to the platform, which shows up as a new entry in notices. Options entry 2
      * then shows the about text under its title, joined by a newline.
      */
     @Test
     public void helperInfoOpensItsLinkAndAboutPage() throws Exception {
          fromSettings(3);
          Emulator.await("the info prompt", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu
                    && Emulator.popupText(StatusReporterAlt.popupMenu).startsWith(Texts2.infoPrefix));
          int before = notices.size();
          // The size taken just before is the baseline, so any earlier notices do not count.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the link menu", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu
                    && !Emulator.popupText(StatusReporterAlt.popupMenu).startsWith(Texts2.infoPrefix));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the platform request", () -> notices.size() > before);
          fromSettings(1);
          awaitPopup(Texts2.optionsTitle);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          awaitPopup(Texts2.infoTitle + "\n" + Texts2.infoText);
     }

     /**
      * Settings entry 0 is the helper's menu, whose title is empty. After half a second the
      * resource check has run and reports verified, yet no sprite was loaded, so the ticker stays
      * locked.
      */
     @Test
     public void tickerStaysLockedWithoutItsResource() throws Exception {
          fromSettings(0);
          awaitPopup("");
          Thread.sleep(500);
          assertTrue(PollingFetcher.verified);
          assertTrue(StatusReporterAlt.sprites.isEmpty());
     }

     /**
      * Entry 9 of the game's main menu shows the settings, and entry 6 is the sound switch. It
      * sends "MUSIC 1" once and builds the settings menu anew under the same title.
      */
     @Test
     public void soundEntrySendsAndShowsTheSettingsAgain() throws Exception {
          play();
          Emulator.choose(StatusReporterAlt.mainScreen, 9);
          awaitPopup(Strings2.ITEM_SETTINGS);
          Object shown = Emulator.field(StatusReporterAlt.popupMenu, "items");
          // The title alone cannot show that the menu came back, so the test keeps the old items
          // Vector and waits until popupMenu holds a different one.
          Emulator.choose(StatusReporterAlt.mainScreen, 6);
          Emulator.await("the settings again", () -> Emulator.field(StatusReporterAlt.popupMenu, "items") != shown);
          awaitPopup(Strings2.ITEM_SETTINGS);
          Emulator.await("the request", () -> received("MUSIC 1") == 1);
     }

     /**
      * Builds a new two-entry Vector on each call, so that every menu shown gets a list of its
      * own. Entry a posts "A" and entry b posts "B".
      */
     private static Vector twoEntries() {
          Vector items = new Vector();
          items.addElement(new MenuItem3("a", new MessageTask("A")));
          items.addElement(new MenuItem3("b", new MessageTask("B")));
          return items;
     }

     /**
      * Checks three routes through a two-entry menu: RIGHT then LEFT lands back on entry a, LEFT
      * from the first entry lands on entry b, and a tap on the entry row chooses entry a.
      */
     @Test
     public void menuMovesByKeysAndChoosesByPointer() throws Exception {
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // Stepping away and back chooses the first entry's own action.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("A");
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // LEFT from the first of two entries selects the second, so FIRE runs b and posts "B".
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("B");
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // Works out a y two pixels below the top of a band 18 * scale - 4 pixels high that sits
          // just above the bottom padding of the popup. With scale 1, padding 6, popupY 100 and
          // popupHeight 80, y = 180 - (6 + 14) + 2 = 162. A tap there at the screen's centre x
          // chooses a.
          int y = (Integer) Emulator.field(StatusReporterAlt.popupMenu, "popupY") + (Integer) Emulator.field(StatusReporterAlt.popupMenu, "popupHeight")
                    - ((Integer) Emulator.field(StatusReporterAlt.popupMenu, "padding") + 18 * UiConstants.scale - 4) + 2;
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenCenterX, y);
          awaitPopup("A");
     }

     /**
      * FIRE closes a plain message. A menu whose only entry has the action -1 is then closed by
      * the right soft key (-7), with popup becoming null in both cases.
      */
     @Test
     public void messageClosesByItsEntryAndBackGoesBack() throws Exception {
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showMessage("m");
          }
          awaitPopup("m");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          synchronized (StatusReporterAlt.flags) {
               StatusReporterAlt.showMenu("T", new Vector(java.util.Arrays.asList(new MenuItem3("a", -1))));
          }
          awaitPopup("T");
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
     }

     /**
      * Entry 1 of the helper's menu shows a clock text: hours, minutes and seconds joined by
      * colons, a newline, then a greeting. The greeting must end the text and be one of
      * Texts2.timeTexts.
      */
     @Test
     public void clockShowsTimeAndGreeting() throws Exception {
          fromSettings(0);
          awaitPopup("");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the clock", () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu
                    && Emulator.popupText(StatusReporterAlt.popupMenu).matches("\\d+:\\d+:\\d+\n.+"));
          String text = Emulator.popupText(StatusReporterAlt.popupMenu);
          boolean greeted = false;
          // The loop ORs the endsWith results, so one matching greeting out of the array is
          // enough.
          for (int i = 0; i < Texts2.timeTexts.length; i++) {
               greeted |= text.endsWith(Texts2.timeTexts[i]);
          }
          assertTrue(text, greeted);
     }

     /** Logs in to the stand-in server, in the start area: its menu opens the game's main menu. */
     private static void play() throws Exception {
          // Points the app at the local server. The property is set before every login because
          // some tests change it to a closed port.
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("demo", "demo");
          area(0);
          // The right soft key in the start area opens the scene's four-entry menu. FIRE picks its
          // first entry, which opens the game's main menu with 14 entries.
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the game's main menu", () -> entries() == 14);
     }

     /** Logs in to the stand-in server, in the start area, and leaves it: the world map shows, with no popup over it. */
     private static GameState3 map() throws Exception {
          // Shares the start of play(), but instead of opening the main menu it leaves the area by
          // the vehicle.
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("demo", "demo");
          area(0);
          depart();
          try {
               // The map screen can come up before the popups from the area are gone, so the wait
               // also needs no popup. On timeout the error names the popup that is still showing.
               Emulator.await("the world map", () -> StatusReporterAlt.activeScreen instanceof GameState3 && StatusReporterAlt.popup == null);
          } catch (AssertionError e) {
               throw new AssertionError(e.getMessage() + ", not " + (StatusReporterAlt.popup == null ? "none" : Emulator.popupText(StatusReporterAlt.popupMenu)));
          }
          return (GameState3) StatusReporterAlt.activeScreen;
     }

     /** Logs in, opens the settings from the game's main menu and chooses their entry. */
     private static void fromGameSettings(int entry) throws Exception {
          play();
          // Entry 9 of the game's main menu is the settings. Its entry 0 is the helper's menu,
          // entry 2 the status watcher and entry 6 the sound.
          Emulator.choose(StatusReporterAlt.mainScreen, 9);
          awaitPopup(Strings2.ITEM_SETTINGS);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /** Logs in and chooses the entry of the helper's menu (the game's settings, entry 0). */
     private static void fromHelperMenu(int entry) throws Exception {
          // The helper's menu has an empty title. Its entries are used as 0 to copy the mode, 2 to
          // repeat the chat line, 3 to add food and 5 to log out.
          fromGameSettings(0);
          awaitPopup("");
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /** How many frames the server has received whose readable form starts so. */
     private static int received(String start) {
          int count = 0;
          // Iterates while holding the list's own monitor, so each count reads the frames in one
          // pass.
          synchronized (server.received) {
               for (String line : server.received) {
                    // This is a prefix match. "LOG " counts every LOG frame, while a full payload
                    // such as "SAVE 5001" counts only that frame and any longer one that begins
                    // with it.
                    count += line.startsWith(start) ? 1 : 0;
               }
          }
          return count;
     }

     /**
      * Entry 6 of the game's main menu sends the helper's fixed request. Only this test sends
      * "REST 10000, 0", so the total is exactly 1.
      */
     @Test
     public void fixedRequestReachesTheServer() throws Exception {
          play();
          Emulator.choose(StatusReporterAlt.mainScreen, 6);
          Emulator.await("the request", () -> received("REST 10000, 0") == 1);
     }

     /**
      * The watcher is started from entry 0 of its toggle menu. It posts the start message, then
      * the stop message once the finished code equals the player's id.
      */
     @Test
     public void statusWatcherAsksForTheStateUntilItIsThePlayersThenStops() throws Exception {
          fromGameSettings(2);
          awaitPopup(Texts.toggleTitle);
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          awaitPopup(Texts2.startMessage);
          awaitPopup(Texts2.stopMessage);
          // Two "STATE 101" frames in total means the watcher asked twice before the state
          // belonged to the player.
          assertTrue(GameLogic.finished.code == GameApp.player.id && received("STATE 101") == 2);
     }

     @Test
     public void selectionModeIsCopiedToTheSession() throws Exception {
          // The source mode is set to 3 before the login, so a copy can be told apart from the
          // session's default mode.
          GameLogic.player.mode = 3;
          fromHelperMenu(0);
          Emulator.await("the copy", () -> GameApp.session.mode == 3);
     }

     /** Asks the helper to repeat its chat line, typing the count into the game's prompt. */
     private static void repeat(String count) throws Exception {
          fromHelperMenu(2);
          // The helper asks for the count in the game's own text prompt (textInput), not in a
          // LCDUI screen.
          Emulator.await("the prompt", () -> StatusReporterAlt.activeScreen == StatusReporterAlt.textInput);
          StatusReporterAlt.textInput.editor.setString(count);
          // The left soft key submits the prompt with whatever string the editor holds.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
     }

     /**
      * Valid counts run from 1 to 10. A count of 3 sends the chat line three times and confirms
      * with repeatTexts[4], the number and repeatTexts[5]. The values 0, 11 and the empty string
      * each get the refusal text repeatTexts[1] and send nothing.
      */
     @Test
     public void chatLineGoesOutTheChosenNumberOfTimesFromOneToTen() throws Exception {
          repeat("3");
          // Each chat line goes out as LOG followed by the quoted text repeatTexts[3].
          Emulator.await("three chat lines", () -> received("LOG \"" + Texts2.repeatTexts[3] + "\"") == 3);
          awaitPopup(Texts2.repeatTexts[4] + 3 + Texts2.repeatTexts[5]);
          // 0 is below the range, 11 above it, and an empty string is not a number. All three get
          // the same refusal.
          repeat("0");
          awaitPopup(Texts2.repeatTexts[1]);
          repeat("11");
          awaitPopup(Texts2.repeatTexts[1]);
          repeat("");
          awaitPopup(Texts2.repeatTexts[1]);
          // The total LOG count across the class is still 3, so none of the three refused counts
          // sent a line.
          assertTrue(received("LOG ") == 3);
     }

     /**
      * Entry 7 of the game's main menu is the reset. It sets GameApp.state to 8 and clears the
      * session's data but keeps the socket open. The left soft key still opens the main menu, and
      * entry 8 then logs out.
      */
     @Test
     public void resetSetsStateEightAndDropsTheSessionButStaysConnected() throws Exception {
          play();
          // A fresh marker object is put in the session's data, so its change to null shows the
          // reset took place.
          GameSession.getInstance().data = new Object();
          Emulator.choose(StatusReporterAlt.mainScreen, 7);
          Emulator.await("the reset", () -> GameApp.state == 8 && GameSession.getInstance().data == null);
          assertTrue(SocketClient.getInstance().connected);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the game's main menu", () -> entries() == 14);
          Emulator.choose(StatusReporterAlt.mainScreen, 8);
          Emulator.await("the start menu after log out", () -> entries() == 3);
     }

     /**
      * Entry 13 asks Strings2.resetPrompt and FIRE confirms it. A new active screen must then
      * appear, the main menu must come back with 14 entries, GameData.records must be empty and
      * the canvas must still be running.
      */
     @Test
     public void newGameAfterItsConfirmClearsTheGameAndStartsItOver() throws Exception {
          play();
          // The screen before the new game is kept, so the test can require that a different
          // screen replaces it.
          BaseScreen before = StatusReporterAlt.activeScreen;
          Emulator.choose(StatusReporterAlt.mainScreen, 13);
          awaitPopup(Strings2.resetPrompt);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the game anew", () -> StatusReporterAlt.activeScreen != before && entries() == 14);
          assertTrue(GameData.records.isEmpty() && StatusReporterAlt.running);
     }

     /**
      * Entry 5 of the helper's menu logs out. It shows the three-entry start menu and disconnects
      * the socket.
      */
     @Test
     public void helperLogOutShowsTheStartMenu() throws Exception {
          fromHelperMenu(5);
          Emulator.await("the start menu", () -> entries() == 3);
          assertTrue(!SocketClient.getInstance().connected);
     }

     /**
      * play() leaves the main menu open, so the first right soft key only closes it. The second
      * opens a two-entry menu whose entry 1 leaves the mode after Strings2.confirmTitle is
      * confirmed, sending "MODE 0" once.
      */
     @Test
     public void rightSoftKeyLeavesTheModeOnlyAfterItsConfirm() throws Exception {
          play();
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("its two entries", () -> entries() == 2);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          awaitPopup(Strings2.confirmTitle);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the mode request", () -> received("MODE 0") == 1 && StatusReporterAlt.popup == null);
          // The left soft key still opens the game's main menu.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the game's main menu", () -> entries() == 14);
     }

     /**
      * The server answers the "test" login with a form titled "Chọn". Entry 1 there, then entry 1
      * of the next menu (whose title is empty), sends "CHOICE 2, 3, false, 2".
      */
     @Test
     public void serverFormSendsTheNameChosenFromItsList() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("test", "test");
          awaitPopup("Chọn");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          awaitPopup("");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the choice", () -> received("CHOICE 2, 3, false, 2") == 1);
     }

     @Test
     public void serverTextMessageIsSentAfterItsConfirm() throws Exception {
          java.io.File outbox = java.io.File.createTempFile("sms", ".txt");
          // The sms.outbox property names a temporary file, and the first line written to it
          // records the message sent.
          System.setProperty("sms.outbox", outbox.getPath());
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("sms", "sms");
          awaitPopup("Gửi tin nhắn MUA 1 đến 8088?");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.smsSent);
          assertTrue(java.nio.file.Files.readAllLines(outbox.toPath()).get(0).equals("sms://8088, MUA 1"));
     }

     /**
      * The "web" login makes the server ask to open a help page. FIRE confirms it, and the page's
      * address then shows up in notices.
      */
     @Test
     public void serverLinkGoesToThePlatformAfterItsConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("web", "web");
          awaitPopup("Mở trang trợ giúp?");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the platform request", () -> notices.toString().contains("http://localhost/help"));
     }

     /**
      * Logs in as "buy" twice. The first time it types "3" into the server's quantity prompt and
      * buys 3. The second time it types "-", which is not a number, and a quantity of 0 goes out.
      */
     @Test
     public void quantityAskedByTheServerIsBoughtAndOneNotANumberBuysNone() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          // Each pass logs in afresh, because the question comes with the login's answer.
          for (String typed : new String[] {"3", "-"}) {
               logIn("buy", "buy");
               Emulator.await("the question", () -> StatusReporterAlt.activeScreen == StatusReporterAlt.textInput);
               StatusReporterAlt.textInput.editor.setString(typed);
               Emulator.key(StatusReporterAlt.mainScreen, -6);
               Emulator.await("the prompt closed", () -> StatusReporterAlt.activeScreen != StatusReporterAlt.textInput);
          }
          // One frame with quantity 3 and one with quantity 0 show that both answers were sent.
          Emulator.await("3 bought, then none", () -> received("PURCHASE 302, 1, 3") == 1 && received("PURCHASE 302, 1, 0") == 1);
     }

     /**
      * The "offer" login shows a menu of three tiers. Entry 1 sends "PURCHASE 301, 2, 1".
      */
     @Test
     public void offerSendsTheTierChosen() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("offer", "offer");
          Emulator.await("the offer", () -> entries() == 3);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the tier chosen", () -> received("PURCHASE 301, 2, 1") == 1);
     }

     /** Logs in with the login and waits for the page of the item screen that the server sends after the start state. */
     private static void page(String login, String first) throws Exception {
          logIn(login, login);
          // The wait needs both the item screen as the active screen and its lines naming the
          // first entry. Item names are the only way the test can tell which page the server sent.
          Emulator.await("the page", () -> StatusReporterAlt.activeScreen == Screen3.getInstance() && itemLines().contains(first));
     }

     /**
      * Three logins, each of which gets a page of its own. On "skill", FIRE asks a value question
      * and a second FIRE uses the skill. On "use", FIRE uses the item with no question. On
      * "trade", the test steps to cell 1, FIRE asks the trade question and FIRE sends the
      * placement.
      */
     @Test
     public void itemCommandsUseASkillAnItemAndTradeAfterTheConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          page("skill", "Kiếm gỗ");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.setValueTitle);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the skill", () -> received("SKILL 1009, 301") == 1);
          page("use", "Áo thun");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("used", () -> received("USE 300, 0") == 1);
          page("trade", "Áo thun");
          stepTo(1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Đổi bánh mì?");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("traded", () -> received("PLACE 2, 4, 1") == 1);
     }

     /**
      * The left soft key on a page does what FIRE does: it asks the same value question and sends
      * the same SKILL frame once more.
      */
     @Test
     public void leftSoftKeyChoosesOnAPageOfItemsAsFireDoes() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          page("skill", "Kiếm gỗ");
          // The itemCommands test sends this SKILL frame too, so the test counts from the current
          // total.
          int skills = received("SKILL 1009, 301");
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          awaitPopup(Strings2.setValueTitle);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the skill", () -> received("SKILL 1009, 301") == skills + 1);
     }

     /**
      * Steps to cell 2. FIRE asks a question whose text is the option's label, and FIRE again
      * sends "PLACE 3, 5, 2" and closes the popup.
      */
     @Test
     public void optionIsPickedAfterItsConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          page("pick", "Bên trái");
          stepTo(2);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Bên phải");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("picked", () -> received("PLACE 3, 5, 2") == 1 && StatusReporterAlt.popup == null);
     }

     /** Opens the game's main menu again with the left soft key and chooses its entry. */
     private static void fromMainMenu(int entry) throws Exception {
          // The right soft key closes any open popup first, so that the left soft key below opens
          // the main menu instead of acting on that popup.
          if (StatusReporterAlt.popup != null) {
               Emulator.key(StatusReporterAlt.mainScreen, -7);
               Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          }
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the game's main menu", () -> entries() == 14);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /** The labels of the icon grid, once it shows that many entries. */
     private static String grid(int count) throws Exception {
          // Waits for listView to be the popup shown and to hold exactly count items. The count
          // tells one grid from another, such as 5 for the helper grids, 3 for the chooser, 14 for
          // sowing and 4 for the filter.
          Emulator.await(count + " cells", () -> StatusReporterAlt.popup == StatusReporterAlt.listView
                    && ((Vector) Emulator.field(StatusReporterAlt.listView, "items")).size() == count);
          String labels = "";
          for (Object item : (Vector) Emulator.field(StatusReporterAlt.listView, "items")) {
               // Each label gets a ";" after it, so three cells read "a;b;c;" and compare as one
               // string.
               labels += ((MenuItem3) item).name + ";";
          }
          return labels;
     }

     /**
      * Entries 0 and 1 of the game's main menu both show the locked message. Its text is six Texts
      * parts joined with no separator.
      */
     @Test
     public void fullCarePassWithAndWithoutHealingIsLockedWithoutItsResource() throws Exception {
          play();
          // The leading "" makes the + operator join strings from the start.
          String locked = "" + Texts.lockedIntro + Texts.lockedFeature + Texts.lockedReason + Texts.lockedHint + Texts.lockedContact + Texts.lockedOutro;
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          awaitPopup(locked);
          fromMainMenu(1);
          awaitPopup(locked);
     }

     /** How many farm requests the server has received. */
     private static int farmRequests() {
          // Adds up the counts of every farm request prefix. A total that is the same before and
          // after shows that no farm frame went out.
          return received("ORDER") + received("FEED") + received("SLOT_ITEM") + received("COLLECT") + received("HARVEST") + received("BUY");
     }

     /**
      * Runs through every locked helper of the two farm grids (main menu entries 2 and 3) and the
      * helper at entry 4. Each one must close without a popup left open and without sending a farm
      * frame.
      */
     @Test
     public void lockedHelpersStopAtTheGateWithoutAFrame() throws Exception {
          play();
          int before = farmRequests();
          // From the first grid, entry 1 and entry 3 act at once, entry 2 opens a three-cell
          // chooser, and entry 4 opens the fourteen-cell sowing grid. The first cell of each
          // sub-grid is chosen.
          for (int entry = 1; entry <= 4; entry++) {
               fromMainMenu(2);
               grid(5);
               Emulator.choose(StatusReporterAlt.mainScreen, entry);
               if (entry == 2) {
                    grid(3);
                    Emulator.choose(StatusReporterAlt.mainScreen, 0);
               } else if (entry == 4) {
                    grid(14);
                    Emulator.choose(StatusReporterAlt.mainScreen, 0);
               }
               Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          }
          // Entries 0 to 2 of the second grid, then entry 4 with cell 3 of its four-cell filter.
          for (int entry = 0; entry <= 2; entry++) {
               fromMainMenu(3);
               grid(5);
               Emulator.choose(StatusReporterAlt.mainScreen, entry);
               Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          }
          fromMainMenu(3);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 4);
          grid(4);
          Emulator.choose(StatusReporterAlt.mainScreen, 3);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          fromMainMenu(4);
          // The pause gives a frame sent by mistake time to reach the server before the count is
          // compared.
          Thread.sleep(500);
          assertTrue(farmRequests() == before && StatusReporterAlt.popup == null);
     }

     /**
      * Checks the labels of the chooser, sowing and filter grids, which are built from the farm's
      * items with their counts in brackets. It then replaces the item definitions with an empty
      * array, so the labels lose their names, and checks that frames still advance.
      */
     @Test
     public void chooserSowingAndFilterGridsListTheFarmsItemsAndAnimals() throws Exception {
          play();
          fromMainMenu(2);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          // The chooser lists three items, each with its count of 20.
          assertTrue(grid(3).equals("Thuốc bổ(20);Thuốc trừ sâu(20);Thuốc diệt cỏ(20);"));
          fromMainMenu(2);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 4);
          assertTrue(grid(14).startsWith("Nước tưới(20);Phân bón(20);"));
          synchronized (StatusReporterAlt.flags) {
               // Paints the fourteen-cell sowing grid once onto an offscreen image, which shows
               // that drawing this grid does not throw.
               StatusReporterAlt.listView.paint(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
          fromMainMenu(3);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 4);
          // The filter lists filterTexts 0, 1, 2 and 4; index 3 is not among the four cells.
          assertTrue(grid(4).equals(Texts2.filterTexts[0] + ";" + Texts2.filterTexts[1] + ";" + Texts2.filterTexts[2] + ";" + Texts2.filterTexts[4] + ";"));
          // Items that no definition names are listed blank, and the game goes on.
          GameData.itemInfos = new ItemInfo[0];
          fromMainMenu(2);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          assertTrue(grid(3).equals("(20);(20);(20);"));
          // The canvas's tick must rise by more than 2 from here, which shows the game loop keeps
          // running with the blank labels.
          int frame = StatusReporterAlt.tick;
          Emulator.await("frames", () -> StatusReporterAlt.tick > frame + 2);
     }

     /**
      * Entry 0 of the first farm grid resets the plots. It sends one "SET_VALUE 5003, " frame per
      * plot, three in all, one of which carries 2 and 100.
      */
     @Test
     public void plotResetSendsOneValuePerPlotWithTheSessionId() throws Exception {
          play();
          fromMainMenu(2);
          grid(5);
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          awaitPopup(Texts2.resetDone);
          Emulator.await("a value per plot", () -> received("SET_VALUE 5003, ") == 3 && received("SET_VALUE 5003, 2, 100") == 1);
     }

     /**
      * Entry 5 of the game's main menu sends SAVE with the farm owner 5001.
      */
     @Test
     public void saveSendsTheFarmOwner() throws Exception {
          play();
          fromMainMenu(5);
          Emulator.await("the save", () -> received("SAVE 5001") == 1);
     }

     /**
      * The size is taken before logging in, so the only growth counted is the one entry that
      * helper entry 3 adds.
      */
     @Test
     public void foodEntryIsAdded() throws Exception {
          int before = GameLogic.gauges.size();
          fromHelperMenu(3);
          Emulator.await("the food entry", () -> GameLogic.gauges.size() == before + 1);
     }

     /** Where a tap lands on the map's spot. */
     private static int[] spotPoint(GameState3 map, int index) throws Exception {
          // The map's spots Vector holds LevelSpot2 items in spot order, and the map's phase is
          // the index of the spot selected.
          LevelSpot2 spot = (LevelSpot2) map.spots.elementAt(index);
          int size = (Byte) Emulator.field(map, "tileSize");
          // x is the middle of the spot's tile column and y is 28 * scale pixels above the tile's
          // top, both shifted by the map's offset and scroll. With tileSize 16, spot (3, 5), scale
          // 1, offsets 0 and scroll 0: x = 48 + 8 = 56 and y = 80 - 28 = 52.
          return new int[] {map.offsetX + spot.x * size + size / 2 - GameState3.scrollX,
                    map.offsetY + spot.y * size - 28 * UiConstants.scale - GameState3.scrollY};
     }

     /**
      * RIGHT selects spot 1, and a tap on spot 0 selects it back without opening a popup. A drag
      * of 60 pixels to the left near the bottom of the content then scrolls the map by 60.
      */
     @Test
     public void mapSelectionMovesByKeysAndTapsAndADragScrolls() throws Exception {
          GameState3 map = map();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("spot 1", () -> map.phase == 1);
          // The pause lets the map settle before the tap position is computed from the current
          // scroll.
          Thread.sleep(500);
          int[] point = spotPoint(map, 0);
          Emulator.tap(StatusReporterAlt.mainScreen, point[0], point[1]);
          Emulator.await("spot 0", () -> map.phase == 0);
          Emulator.await("no popup", () -> StatusReporterAlt.popup == null);
          int x = GameState3.scrollX;
          int y = StatusReporterAlt.contentHeight - 10;
          // Press at x 150, drag to x 90 and release at y = contentHeight - 10. The pauses between
          // the steps let each pointer event reach the canvas before the next one.
          Emulator.press(StatusReporterAlt.mainScreen, "pointerPressed", 150, y);
          Thread.sleep(150);
          Emulator.press(StatusReporterAlt.mainScreen, "pointerDragged", 90, y);
          Thread.sleep(150);
          Emulator.press(StatusReporterAlt.mainScreen, "pointerReleased", 90, y);
          // A drag of 60 pixels to the left increases scrollX by exactly 60.
          Emulator.await("the scroll", () -> GameState3.scrollX == x + 60);
     }

     /** The banner of the scene's entry that area() saw last. */
     private static InputState entered;

     /**
      * The area scene of the area, once the area's answer has entered it anew (a new banner, started:
      * the answer sets the area before it enters the scene) and the vehicle has brought the player.
      */
     private static AreaScene2 area(int area) throws Exception {
          AreaScene2 scene = AreaScene2.getInstance();
          // Checks, in this order: the scene singleton is active, its banner is a new object with
          // a non-zero timer, the scene's area equals the one asked for, no popup is open and
          // input is not locked. The own place is asked for as area -1.
          Emulator.await("the area " + area, () -> StatusReporterAlt.activeScreen == scene && scene.banner != entered && (Integer) Emulator.field(scene.banner, "timer") != 0
                    && scene.area == area && StatusReporterAlt.popup == null && !InputState.inputLocked);
          // Stores the banner, so the next area() call waits for yet another entry and is not
          // satisfied by this one.
          entered = scene.banner;
          return scene;
     }

     /**
      * Travels from spot 1 and checks the area's request and contents, then draws the scene once.
      * Leaving by the vehicle sends "EVENT 8" once and shows the same map object again, where LEFT
      * selects spot 7 and the left soft key travels to the farm.
      */
     @Test
     public void travelOpensTheSpotsAreaAndTheVehicleLeavesForTheMap() throws Exception {
          GameState3 map = map();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("spot 1", () -> map.phase == 1);
          // The left soft key on the map travels to the selected spot.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          AreaScene2 scene = area(1);
          // The area answer for area 1 brings two players and two objects.
          assertTrue(received("COMMAND 9, 1") > 0 && scene.players.size() == 2 && scene.objects.size() == 2);
          synchronized (StatusReporterAlt.flags) {
               scene.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
          // The count is taken before leaving, so the departure must add exactly one "EVENT 8".
          int departures = received("EVENT 8");
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the world map", () -> StatusReporterAlt.activeScreen == map && StatusReporterAlt.popup == null);
          assertTrue(received("EVENT 8") == departures + 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.await("spot 7", () -> map.phase == 7);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the farm", () -> StatusReporterAlt.activeScreen == FarmScreen2.getInstance());
          assertTrue(received("COMMAND 10, 7") > 0);
     }

     /** Taps the action grid's entry, once the grid shows and has slid into place. */
     private static void gridEntry(int index) throws Exception {
          // The grid is a singleton. The fields read below describe where its cells are laid out.
          ActionGrid grid = ActionGrid.getInstance();
          Emulator.await("the grid", () -> StatusReporterAlt.activeScreen == grid);
          // The pause lets the grid slide into place, so the offsets read next are where its cells
          // finally rest.
          Thread.sleep(500);
          int columns = (Integer) Emulator.field(grid, "columns");
          int size = (Integer) Emulator.field(grid, "cellSize");
          // x is the cell's stored offset plus the grid's offsetX plus half a cell. y adds one
          // cellStep per full row of columns. With 4 columns and index 6, the row is 6 / 4 = 1, so
          // y = offsetY + cellStep + cellSize / 2.
          Emulator.tap(StatusReporterAlt.mainScreen, ((short[]) Emulator.field(grid, "itemOffsets"))[index] + (Integer) Emulator.field(grid, "offsetX") + size / 2,
                    (Integer) Emulator.field(grid, "offsetY") + index / columns * (Integer) Emulator.field(grid, "cellStep") + size / 2);
     }

     /** Taps the entity in the area scene. */
     private static void tapActor(Entity actor) throws Exception {
          // Converts the entity's world position to screen pixels by multiplying by Entity.scale
          // and subtracting the camera. The extra 2 pixels put the tap just inside the entity's
          // corner.
          Emulator.tap(StatusReporterAlt.mainScreen, actor.x * Entity.scale - Camera.getInstance().x + 2, actor.y * Entity.scale - Camera.getInstance().y + 2);
     }

     /** Logs in: the area scene of the start area. */
     private static AreaScene2 startArea() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("demo", "demo");
          return area(0);
     }

     /**
      * FIRE in the scene opens the action grid, and its entry 3 enters the own place. The plots
      * are cleared first, so their coming back shows that the farm snapshot arrived with the
      * entry.
      */
     @Test
     public void gridEntersTheOwnPlace() throws Exception {
          startArea();
          GameData.plots.removeAllElements();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(3);
          area(-1);
          Emulator.await("the farm snapshot with it", () -> GameData.plots.size() > 0);
          // ENTER carries the player's own id.
          assertTrue(received("ENTER " + GameApp.player.id) > 0);
     }

     /** Moves the home editor's cursor to the cell, a key a frame. */
     private static void cursorTo(int col, int row) throws Exception {
          HomeBoard board = HomeBoard.getInstance();
          // The loop repeats until both cursorX and cursorY match the target.
          while ((Integer) Emulator.field(board, "cursorX") != col || (Integer) Emulator.field(board, "cursorY") != row) {
               int x = (Integer) Emulator.field(board, "cursorX");
               int y = (Integer) Emulator.field(board, "cursorY");
               // Fixes the column first with RIGHT or LEFT, then the row with DOWN or UP, one key
               // per step.
               Emulator.key(StatusReporterAlt.mainScreen, x < col ? Canvas.RIGHT : x > col ? Canvas.LEFT : y < row ? Canvas.DOWN : Canvas.UP);
               // Waits for that step to land before the next key, so no key is lost or counted
               // twice.
               Emulator.await("the cursor moved", () -> (Integer) Emulator.field(board, "cursorX") != x || (Integer) Emulator.field(board, "cursorY") != y);
          }
     }

     /** Opens the home editor's menu and chooses its entry. */
     private static void homeMenu(int entry) throws Exception {
          // The left soft key opens the home editor's menu, whose title is homeLabels[0]. Entry 0
          // adds a piece, 1 picks one up and 2 removes one.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          awaitPopup(Strings2.homeLabels[0]);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /**
      * In the own place, the scene's menu has five entries and its entry 3 opens the home editor.
      * Cells map to pixels at 24 per cell, so the player's cell (4, 4) is 96, 96, cell (5, 5) is
      * 120, 120 and cell (2, 2) is 48, 48.
      */
     @Test
     public void homePieceIsAddedMovedButNotOntoATakenCellRemovedAndTheEditingStartsOver() throws Exception {
          startArea();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(3);
          area(-1);
          // The home's answer brings two pieces before the editor is opened.
          Emulator.await("the home's pieces", () -> HomeBoard.pieces.size() == 2);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene's menu", () -> entries() == 5);
          Emulator.choose(StatusReporterAlt.mainScreen, 3);
          Emulator.await("the editor", () -> StatusReporterAlt.activeScreen == HomeBoard.getInstance());
          homeMenu(0);
          awaitPopup(Strings2.homeLabels[1]);
          // Entry 1 of the add menu places piece 21 on the player's cell, sending 96, 96.
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("added on the player's cell", () -> received("PIECE_ADD 21, 96, 96") == 1);
          cursorTo(5, 5);
          homeMenu(1);
          // Entry 1 of the editor's menu picks up the piece under the cursor at (5, 5), which sets
          // dragging.
          Emulator.await("picked", () -> HomeBoard.dragging);
          cursorTo(5, 0);
          // The left soft key drops the piece. The drops at (5, 0) and at (2, 2), where another
          // piece stands, send nothing. Only the drop at (5, 1) sends PIECE_MOVE with the old
          // pixels 120, 120 and the new cell 5, 1, 0.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          cursorTo(2, 2);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          cursorTo(5, 1);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("moved to the free cell", () -> received("PIECE_MOVE 10, 120, 120, 5, 1, 0") == 1 && !HomeBoard.dragging);
          cursorTo(2, 2);
          homeMenu(2);
          // Entry 2 removes the piece on cell (2, 2), sending its id and its pixels 48, 48.
          Emulator.await("removed", () -> received("PIECE_REMOVE 11, 48, 48") == 1);
          cursorTo(3, 3);
          // Picking up at (3, 3), where no piece stands, starts the editing over: the cursor goes
          // back to the player's cell (4, 4).
          homeMenu(1);
          Emulator.await("the cursor back on the player's cell", () -> (Integer) Emulator.field(HomeBoard.getInstance(), "cursorX") == 4
                    && (Integer) Emulator.field(HomeBoard.getInstance(), "cursorY") == 4);
          // One PIECE_MOVE in total confirms that the two refused drops and the empty pick-up sent
          // nothing.
          assertTrue(received("PIECE_MOVE") == 1);
     }

     /**
      * A tapped object is joined with FIRE, which sends "JOIN 1" and shows the room list. A tap at
      * the bottom middle leaves the list back to area 0. Then a tapped player is set as the target
      * with grid entry 1 and walked to with grid entry 0.
      */
     @Test
     public void interactKeyJoinsTheSelectedObjectAndTheGridActsOnTheSelectedPlayer() throws Exception {
          AreaScene2 scene = startArea();
          MapObject2 object = (MapObject2) scene.objects.elementAt(0);
          tapActor(object);
          Emulator.await("the object", () -> World.selected == object);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // The room list is the WaitingRoomScreen singleton, shown after the server's answer to
          // JOIN.
          Emulator.await("the room list", () -> StatusReporterAlt.activeScreen == WaitingRoomScreen.getInstance() && received("JOIN 1") > 0);
          // Tapping the bottom middle of the screen leaves the room list for the area scene.
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth / 2, StatusReporterAlt.height - 2);
          area(0);
          OwnerUnit other = (OwnerUnit) scene.players.elementAt(1);
          Emulator.await("no popup", () -> StatusReporterAlt.popup == null);
          tapActor(other);
          Emulator.await("the player", () -> GameLogic.selectedUnit == other);
          // Kind 4 before any target (kind 15) in this area leaves the player where he is.
          int x = GameApp.player.x, y = GameApp.player.y;
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(0);
          Emulator.await("the scene", () -> StatusReporterAlt.activeScreen == scene);
          synchronized (StatusReporterAlt.flags) {
               assertTrue(GameApp.player.x == x && GameApp.player.y == y);
          }
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(1);
          // Grid entry 1 puts the game's cursor on the selected player's position.
          Emulator.await("the target", () -> GameApp.cursor.x == other.x && GameApp.cursor.y == other.y);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(0);
          Emulator.await("the walk to it", () -> GameApp.player.x == other.x && GameApp.player.y == other.y);
     }

     /**
      * Tapping the player selects him and makes him the current player. Grid entry 6 opens his
      * list of 10 actions. Entry 7 uses an item on him and shows a message beginning "USE_ON 10,
      * 2002". Entry 9 chooses him as target and shows the popup "TARGET 12, 1006".
      */
     @Test
     public void playersListUsesAnItemOnTheTappedPlayerAndChoosesItAsTarget() throws Exception {
          OwnerUnit other = (OwnerUnit) startArea().players.elementAt(1);
          tapActor(other);
          Emulator.await("the player", () -> GameLogic.selectedUnit == other && GameLogic.currentPlayer == other);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // Grid entry 6 is the player's list. The await on 10 items tells it apart from the
          // action grid it replaces.
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ActionGrid.getInstance(), "items")).size() == 10);
          gridEntry(7);
          // awaitMessage also closes this message, so that FIRE below opens the action grid again.
          awaitMessage("USE_ON 10, 2002");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ActionGrid.getInstance(), "items")).size() == 10);
          gridEntry(9);
          awaitPopup("TARGET 12, 1006");
     }

     /** Taps the player in the scene and chooses the entry of his list (the grid's kind 3). */
     private static void playersEntry(OwnerUnit player, int entry) throws Exception {
          // Waits for the area scene with no popup, because a tap while a popup is open would not
          // reach the player.
          Emulator.await("no popup", () -> StatusReporterAlt.popup == null && StatusReporterAlt.activeScreen instanceof AreaScene2);
          tapActor(player);
          Emulator.await("the player", () -> GameLogic.selectedUnit == player);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // Entry 6 of the action grid opens the list, and in that list entry 2 is the details
          // card.
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ActionGrid.getInstance(), "items")).size() == 10);
          gridEntry(entry);
     }

     /** The card shown in the item screen under the name, once painted. */
     private static OwnerUnit card(String name) throws Exception {
          Screen3 box = Screen3.getInstance();
          // The card is ready once the item screen is active and its first title equals the
          // player's name.
          Emulator.await("the card of " + name, () -> StatusReporterAlt.activeScreen == box && ((String[]) Emulator.field(box, "titles"))[0].equals(name));
          synchronized (StatusReporterAlt.flags) {
               // Draws the card once onto an offscreen image before its first page entry is read.
               box.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
          // The first element of page 0 carries, in its source field, the player the card shows.
          return (OwnerUnit) Emulator.field(((Vector[]) Emulator.field(box, "pages"))[0].elementAt(0), "source");
     }

     /**
      * Minh's card shows room 1006 while the player's own is 1001. After the right soft key closes
      * it, the player's own card shows his own room id.
      */
     @Test
     public void detailsShowTheCardOfAnotherPlayerAndTheOwnOne() throws Exception {
          playersEntry((OwnerUnit) startArea().players.elementAt(1), 2);
          assertTrue(card("Minh").roomId == 1006 && GameApp.player.roomId == 1001);
          // The right soft key leaves the card for the scene, and playersEntry then waits for the
          // scene with no popup.
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          playersEntry(GameApp.player, 2);
          assertTrue(card("Demo").roomId == GameApp.player.roomId);
     }

     @Test
     public void cardShowsItsLastLineWithinTheScreen() throws Exception {
          playersEntry((OwnerUnit) startArea().players.elementAt(1), 2);
          card("Minh");
          javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height);
          synchronized (StatusReporterAlt.flags) {
               Screen3.getInstance().drawContents(screen.getGraphics());
          }
          // Minh's card has five lines (name, attack, defence, his text, the status) from 40, 15 apart: the last one's band.
          int y = (Integer) Emulator.field(Screen3.getInstance(), "top") + 100 * UiConstants.scale;
          // The band is one screen-wide row of pixels lineHeight tall, taken at the last line's y.
          int[] band = new int[StatusReporterAlt.screenWidth * UiConstants.lineHeight];
          screen.getRGB(band, 0, StatusReporterAlt.screenWidth, 0, y, StatusReporterAlt.screenWidth, UiConstants.lineHeight);
          boolean drawn = false;
          for (int pixel : band) {
               // A pixel counts as drawn if its RGB differs from palette[0]. The mask drops the
               // alpha byte, so only colour is compared.
               drawn |= (pixel & 0xFFFFFF) != (ListMenu.palette[0] & 0xFFFFFF);
          }
          // The band must hold something other than the background colour and must end above the
          // bottom bar. With top 20, scale 1, lineHeight 12, height 320 and bottom bar 30: y = 120
          // and 132 <= 290.
          assertTrue(drawn && y + UiConstants.lineHeight <= StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight);
     }

     /**
      * FIRE on Minh's card opens a menu titled with his name. Entry 0 orders item 300 with mark 1,
      * which is shown as a message and closed. Entry 1 orders item 301 with mark 2, shown as a
      * popup.
      */
     @Test
     public void cardOfAnotherPlayerActsOnHimWithEachOfHisMarkedItems() throws Exception {
          playersEntry((OwnerUnit) startArea().players.elementAt(1), 2);
          card("Minh");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          awaitMessage("ORDER_ITEM 2002, 300, 1");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          awaitPopup("ORDER_ITEM 2002, 301, 2");
     }

     /**
      * Entry 2 starts the relation, which is shown as a message naming Minh. Entry 3 stops it and
      * sends "ACTIVE 2002, false". The card must still be Minh's, "ACTIVE 2002, true" must have
      * been sent once, and the save slot must not change.
      */
     @Test
     public void relationWithAnotherPlayerStartsAndStopsFromHisCardWhichStaysOpen() throws Exception {
          playersEntry((OwnerUnit) startArea().players.elementAt(1), 2);
          card("Minh");
          // The slot is noted before the menu is used, so the final check shows neither action
          // changed it.
          int page = SaveSystem.getInstance().currentSlot;
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          awaitMessage(Strings2.loadPrefix + Strings2.loadSuffix + "Minh.");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 3);
          // The stop is the second frame, and its arrival means both frames have been sent.
          Emulator.await("the stop", () -> received("ACTIVE 2002, false") == 1);
          card("Minh");
          assertTrue(received("ACTIVE 2002, true") == 1 && SaveSystem.getInstance().currentSlot == page);
     }

     /**
      * On the player's own card the menu is titled "Demo". Entry 1 withdraws offer 2, closes the
      * popup, and leaves his card shown.
      */
     @Test
     public void ownCardWithdrawsTheChosenOffer() throws Exception {
          startArea();
          playersEntry(GameApp.player, 2);
          card("Demo");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Demo");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the withdrawal", () -> received("CLOSE_OFFER 2") == 1 && StatusReporterAlt.popup == null);
          card("Demo");
     }

     /**
      * Entry 4 opens the trade form, a two-row MenuScreen. Submitting with both rows on their
      * first values sends nothing and keeps the form open. After RIGHT on row 2 it sends "TRADE
      * 300, 301". Entry 5 opens the transfer form at row 0 again, and RIGHT there sends "TRANSFER
      * 302, 300".
      */
     @Test
     public void twoValueFormsSendOnlyTwoDifferentChoices() throws Exception {
          playersEntry((OwnerUnit) startArea().players.elementAt(1), 2);
          card("Minh");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 4);
          MenuScreen form = MenuScreen.getInstance();
          Emulator.await("the trade form", () -> StatusReporterAlt.popup == form);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          // The pause gives the refused submit time to send a frame, so that a TRADE count of 0
          // means none went out.
          Thread.sleep(300);
          assertTrue(StatusReporterAlt.popup == form && received("TRADE") == 0);
          // DOWN moves to the second row, so RIGHT changes that row's value to one that differs
          // from the first row.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
          Emulator.await("its second row", () -> (Integer) Emulator.field(form, "selectedIndex") == 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the trade", () -> received("TRADE 300, 301") == 1 && StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(StatusReporterAlt.mainScreen, 5);
          Emulator.await("the transfer form", () -> StatusReporterAlt.popup == form);
          // The transfer form starts on row 0 again, not on the row the trade form was left on.
          Emulator.await("its first row, a new form", () -> (Integer) Emulator.field(form, "selectedIndex") == 0);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the transfer", () -> received("TRANSFER 302, 300") == 1 && StatusReporterAlt.popup == null);
     }

     /**
      * Grid entry 5 opens a nine-cell pose grid. Its cell 4 sends "UNIT_COMMAND 19, 8", and the
      * same text is then shown as a popup.
      */
     @Test
     public void poseGridSendsTheChosenPose() throws Exception {
          startArea();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(5);
          Emulator.await("the poses", () -> StatusReporterAlt.activeScreen == ActionGrid.getInstance()
                    && ((Vector) Emulator.field(ActionGrid.getInstance(), "items")).size() == 9);
          gridEntry(4);
          Emulator.await("the pose", () -> received("UNIT_COMMAND 19, 8") == 1);
          awaitPopup("UNIT_COMMAND 19, 8");
     }

     @Test
     public void castLineRunsAndItsCatchComesBack() throws Exception {
          AreaScene2 scene = startArea();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the grid", () -> StatusReporterAlt.activeScreen == ActionGrid.getInstance());
          // The last cell of the action grid casts the line, so its index comes from the grid's
          // item count.
          gridEntry(((Vector) Emulator.field(ActionGrid.getInstance(), "items")).size() - 1);
          // The wait ends on the end state: throwTimer -1, speed 2, the line released and item 303
          // hooked.
          Emulator.await("the line thrown, reeled in and come back with the catch", () -> GameApp.player.rope != null
                    && GameApp.player.rope.throwTimer == -1 && GameApp.player.rope.speed == 2
                    && GameApp.player.rope.released && GameApp.player.rope.hookedItemId == 303);
          // The scene's first player is the other player here. His line belongs to him, holds 304
          // and is not released.
          OwnerUnit other = (OwnerUnit) scene.players.elementAt(0);
          assertTrue(received("UNIT_COMMAND 14, 0") == 1 && GameLogic.mode == 0
                    && other.rope.owner == other && other.rope.hookedItemId == 304 && !other.rope.released);
          int x = GameApp.player.x;
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          // One RIGHT moves the player by 24, which shows that movement works again after the
          // catch.
          Emulator.await("a step after the catch", () -> GameApp.player.x == x + 24);
          tapActor(other);
          Emulator.await("the other player selected after the catch", () -> GameLogic.selectedUnit == other);
     }

     /**
      * Checks four area answers, with weather types 0 to 3. Each one must have particles and must
      * draw without error.
      */
     @Test
     public void weatherOfEachAreaAnswerIsDrawn() throws Exception {
          AreaScene2 scene = startArea();
          for (int type = 0; type < 4; type++) {
               final int expected = type;
               // After the first answer, each new answer comes from entering the own place again
               // through grid entry 3. area(-1) waits for the new banner.
               if (type > 0) {
                    Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
                    gridEntry(3);
                    area(-1);
               }
               // The weather's type is a Byte field. expected is a final copy, so the lambda can
               // capture the loop's value.
               Emulator.await("the weather " + type, () -> (Byte) Emulator.field(scene.weather, "type") == expected);
               assertTrue(((Vector) Emulator.field(scene.weather, "particles")).size() > 0);
               synchronized (StatusReporterAlt.flags) {
                    scene.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
               }
          }
     }

     /**
      * Flakes circle at the height of the object that can be interacted with. A tap selects the
      * object, and a mark appears among World.effects and falls until it is within 12 units above
      * the object's y.
      */
     @Test
     public void flakesCircleTheObjectToInteractWithAndAMarkFallsOntoTheSelection() throws Exception {
          AreaScene2 scene = startArea();
          MapObject2 object = (MapObject2) scene.objects.elementAt(0);
          SnowSwarm swarm = (SnowSwarm) scene.swarms.elementAt(0);
          // There is a single swarm, and its originY equals the object's y.
          assertTrue(scene.swarms.size() == 1 && swarm.originY == object.y);
          // A non-zero angles[2] shows the flakes have started to circle.
          Emulator.await("the flakes circling", () -> swarm.angles[2] != 0);
          tapActor(object);
          Emulator.await("the mark at rest over the object", () -> World.effects.contains(scene.marker) && scene.marker.y >= object.y - 12);
          synchronized (StatusReporterAlt.flags) {
               scene.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
     }

     /**
      * The scene's first pet follows the player, and there are two pets. After four steps of 24,
      * or 96 in all, the pet lags more than 40 behind and then catches up to within 35.
      */
     @Test
     public void petFollowsThePlayerAsItWalks() throws Exception {
          AreaScene2 scene = startArea();
          Chaser pet = (Chaser) scene.pets.elementAt(0);
          assertTrue(pet.owner == GameApp.player && scene.pets.size() == 2);
          // Each step waits for the player's x to rise by exactly 24 before the next key.
          for (int i = 0; i < 4; i++) {
               int x = GameApp.player.x;
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
               Emulator.await("a step", () -> GameApp.player.x == x + 24);
          }
          // The gap is checked right after the last step, before the pet has had time to close it.
          assertTrue(GameApp.player.x - pet.x > 40);
          Emulator.await("the pet by the player", () -> GameApp.player.x - pet.x < 35);
     }

     /** Opens the map's root menu and chooses its entry. */
     private static void fromMapMenu(int entry) throws Exception {
          // Opening the menu needs the map with no popup. The right soft key on the map opens an
          // eight-entry menu.
          Emulator.await("no popup", () -> StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the map's menu", () -> entries() == 8);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /**
      * Entry 1 closes the map's menu, and entry 2 shows "MENU_TEXT" with an empty quoted text.
      * Entry 3 expands the help and entry 7 closes it and hides the popup. Entry 4 opens the
      * tutorial dialog, and entry 6 shows "MENU_EXIT".
      */
     @Test
     public void mapMenuEntriesDoWhatTheySay() throws Exception {
          map();
          fromMapMenu(1);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          fromMapMenu(2);
          awaitPopup("MENU_TEXT \"\"");
          // The message from entry 2 is closed, so that the next menu can open.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          fromMapMenu(3);
          Emulator.await("the help in full", () -> StatusReporterAlt.popupMenu.expanded);
          fromMapMenu(7);
          Emulator.await("the help closed", () -> !StatusReporterAlt.popupMenu.expanded && !StatusReporterAlt.popupMenu.visible);
          fromMapMenu(4);
          Emulator.await("the tutorial", () -> StatusReporterAlt.popup == StatusReporterAlt.dialog && Dialog2.active);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          fromMapMenu(6);
          awaitPopup("MENU_EXIT");
     }

     /**
      * Entry 5 of the map's menu opens a LCDUI Form with one PHONENUMBER field. Its OK sends the
      * number back, and the number is shown inside "MENU_TEXT" quotes, an empty number included.
      */
     @Test
     public void phoneFormSendsTheNumberEvenAnEmptyOne() throws Exception {
          map();
          for (String number : new String[] {"0912345678", ""}) {
               fromMapMenu(5);
               Form form = (Form) awaitScreen(Form.class);
               TextField field = (TextField) form.get(0);
               assertTrue(field.getConstraints() == TextField.PHONENUMBER);
               field.setString(number);
               // The form keeps its CommandListener in a field named listener, and okCommand is
               // read from that object.
               Object listener = Emulator.field(form, "listener");
               command(listener, "okCommand", form);
               // OK puts the game canvas back before the answer's popup is shown.
               awaitScreen(StatusReporterAlt.class);
               awaitPopup("MENU_TEXT \"" + number + "\"");
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          }
     }

     /**
      * The map's first marker is a Reward used as a cloud. Its x must fall below its starting
      * value, which shows it drifts left. The map then draws once with it.
      */
     @Test
     public void cloudsDriftOverTheMap() throws Exception {
          GameState3 map = map();
          Reward cloud = (Reward) ((Vector) Emulator.field(map, "markers")).elementAt(0);
          int x = cloud.x;
          Emulator.await("the drift", () -> cloud.x < x);
          synchronized (StatusReporterAlt.flags) {
               map.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
     }

     /** Logs in as a new player: the avatar screen shows first. */
     private static PlayScreen2 newPlayer() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("new", "new");
          // A login as "new" goes to the avatar screen instead of an area.
          Emulator.await("the avatar screen", () -> StatusReporterAlt.activeScreen == PlayScreen2.getInstance());
          return PlayScreen2.getInstance();
     }

     /** Confirms the avatar with the entry of the question (0 yes: the tutorials, 1 no): the first area comes. */
     private static void confirmAvatar(int entry) throws Exception {
          // The left soft key confirms the avatar and asks whether to show the tutorials. Entry 0
          // says yes and entry 1 says no.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          awaitPopup(Strings2.TUTORIAL_QUESTION);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
          area(0);
          // Still connected after the first area shows that confirming the avatar kept the
          // session.
          assertTrue(SocketClient.getInstance().connected);
     }

     /**
      * The flag is cleared first, so entry 1 (no) can be seen to leave it false. RIGHT picks
      * variant 2, DOWN moves to the wear row (rotation 1), and RIGHT changes the first worn item
      * to 201. The confirm then sends the variant, the worn item ids and false.
      */
     @Test
     public void newPlayerMakesAnAvatarThenComesToTheFirstArea() throws Exception {
          StatusReporterAlt.showTutorial = false;
          PlayScreen2 avatar = newPlayer();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("variant 2", () -> GameApp.player.variant == 2);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
          Emulator.await("the wear row", () -> avatar.rotation == 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the second set", () -> ((OwnedItem) GameApp.player.wornItems.elementAt(0)).itemId == 201);
          synchronized (StatusReporterAlt.flags) {
               avatar.drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
          confirmAvatar(1);
          // The bracketed list is the five worn values in order, and false follows from the "no"
          // chosen.
          assertTrue(received("AVATAR 2, [201 205 4 209 0], false") == 1);
     }

     /** Leaves the area scene by the vehicle, from the scene's menu: the world map comes. */
     private static void depart() throws Exception {
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          // Entry 1 of the scene's menu is the vehicle. The map singleton becomes active once it
          // has left.
          Emulator.await("the world map", () -> StatusReporterAlt.activeScreen == GameState3.getInstance());
     }

     /**
      * Entry 0 (yes) sets showTutorial. The first departure shows the tutorial dialog, which FIRE
      * closes. The left soft key travels to the selected spot, and the next departure shows
      * Strings.hintText.
      */
     @Test
     public void firstPlayShowsTheTutorialDialogThenTheHint() throws Exception {
          newPlayer();
          confirmAvatar(0);
          assertTrue(StatusReporterAlt.showTutorial);
          depart();
          Emulator.await("the tutorial", () -> StatusReporterAlt.popup == StatusReporterAlt.dialog && Dialog2.active);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          // The left soft key travels to the spot the map has selected, which is why area() gets
          // the map's phase.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          area(GameState3.getInstance().phase);
          depart();
          awaitPopup(Strings.hintText);
     }

     /** Opens the item screen from the start area's grid, on the first carried item: the carried tab, then into its grid. */
     private static void openItems() throws Exception {
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          gridEntry(4);
          Emulator.await("the item screen", () -> StatusReporterAlt.activeScreen == Screen3.getInstance());
          // The taps at height 2 hit the tabs at the top. Three quarters across is the stored tab
          // and a quarter across the carried one. Switching away and back opens the carried tab on
          // its first item.
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 3 / 4, 2);
          Thread.sleep(150);
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth / 4, 2);
          Thread.sleep(150);
          // If the grid has no active selection yet, DOWN moves into it.
          if (!Screen3.selectionActive) {
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
          }
          // The item's details are in place once the lines' text is longer than two characters.
          Emulator.await("the first item's details", () -> itemLines().length() > 2);
     }

     /** The info lines that the item screen shows under its grid. */
     private static String itemLines() throws Exception {
          // Returns the toString of the screen's lines field. Tests search this text for names,
          // labels and percentages.
          return Emulator.field(Screen3.getInstance(), "lines").toString();
     }

     /**
      * The first carried item shows its kind label with "Áo thun", the text "Quà tặng" and 80%.
      * RIGHT shows "Bánh mì". The stored tab shows "Kiếm gỗ" with its kind label and 50%.
      */
     @Test
     public void itemScreenShowsTheCarriedAndStoredItemsWithTheirDetails() throws Exception {
          startArea();
          openItems();
          Emulator.await("the first carried item", () -> itemLines().contains(Strings2.kindLabel10 + "Áo thun")
                    && itemLines().contains("Quà tặng") && itemLines().contains("80%"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the second", () -> itemLines().contains("Bánh mì"));
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 3 / 4, 2);
          Emulator.await("the stored item", () -> itemLines().contains(Strings2.kindLabel20 + "Kiếm gỗ") && itemLines().contains("50%"));
     }

     @Test
     public void usedItemLeavesTheListAfterItsConfirmButNotOnNo() throws Exception {
          startArea();
          openItems();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the second item", () -> itemLines().contains("Bánh mì"));
          // The count is taken before the first confirm, so the final check proves the "no" sent
          // nothing.
          int uses = received("USE ");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.carriedLabel);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.useItemTitle);
          // Entry 1 of the use question is "no". It only closes the popup.
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.carriedLabel);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.useItemTitle);
          // FIRE on the question's first entry confirms. The item is used, and page 0 of the
          // carried tab shrinks to one item.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the item used", () -> received("USE 302, 0") == 1
                    && ((Vector[]) Emulator.field(Screen3.getInstance(), "pages"))[0].size() == 1);
          assertTrue(received("USE ") == uses + 1);
     }

     /**
      * The owner's FIRE on a stored item offers actionLabels[2], and confirming sends "APPLY 1, 1,
      * 301". Logged in as "guest", the same stored item gets no popup and sends no frame.
      */
     @Test
     public void storedItemOffersItsActionToItsOwnerAlone() throws Exception {
          startArea();
          openItems();
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 3 / 4, 2);
          Emulator.await("the stored item", () -> itemLines().contains("Kiếm gỗ"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // The menu's title is the action's label, and FIRE picks its first entry.
          awaitPopup(Strings2.actionLabels[2]);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the item worn", () -> received("APPLY 1, 1, 301") == 1 && StatusReporterAlt.popup == null);
          // A second login replaces the player, so the stored item now belongs to someone else.
          logIn("guest", "guest");
          area(0);
          openItems();
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 3 / 4, 2);
          Emulator.await("another's stored item", () -> itemLines().contains("Kiếm gỗ"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // The pause lets a popup or frame appear if one were going to, before the check for
          // none.
          Thread.sleep(500);
          assertTrue(StatusReporterAlt.popup == null && received("APPLY 1, 1, 301") == 1);
     }

     /** Chooses an option of the carried tab's menu (1 to 6, after the use) for the item shown. */
     private static void itemOption(int entry) throws Exception {
          // The carried tab's menu opens only with no popup in front. Its entries 1 to 6 follow
          // the use at 0.
          Emulator.await("no popup", () -> StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup(Strings2.carriedLabel);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
     }

     /**
      * Entries 1 to 4 mark the item into slots 1 and 2, take it off and put it on. The order of
      * the four frames is not checked, only that each arrived once. Entry 5 shows the item's name
      * and 5 on two lines.
      */
     @Test
     public void carriedItemIsMarkedIntoBothSlotsTakenOffPutOnAndDetailed() throws Exception {
          startArea();
          openItems();
          // Each pass waits for the previous popup to close before it opens the menu again.
          for (int entry = 1; entry <= 4; entry++) {
               itemOption(entry);
          }
          Emulator.await("the marks and the wear", () -> received("MARK 300, 1") == 1 && received("MARK 300, 2") == 1
                    && received("APPLY 0, 1, 300") == 1 && received("APPLY 1, 1, 300") == 1);
          // Entry 5 shows the details. The FIRE after it closes them.
          itemOption(5);
          awaitPopup("Áo thun\n5");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
     }

     /**
      * Entry 6 drops item 300, and the frame carries the player's current x and y.
      */
     @Test
     public void carriedItemIsDroppedAtThePlayersPlace() throws Exception {
          startArea();
          openItems();
          itemOption(6);
          Emulator.await("the drop", () -> received("DROP 300, " + GameApp.player.x + ", " + GameApp.player.y) == 1 && StatusReporterAlt.popup == null);
     }

     /**
      * Entry 2 of the scene's menu opens the help pages in the item screen. Each page has the
      * description label, RIGHT goes to page 1 with the name of unitList[1], and the right soft
      * key goes back to the scene.
      */
     @Test
     public void helpPagesShowEachKnownItemAndBackReturnsToTheScene() throws Exception {
          startArea();
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          Emulator.await("the first page", () -> StatusReporterAlt.activeScreen == Screen3.getInstance() && itemLines().contains(Strings2.descriptionLabel));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          // Both the selected index and the unit's name are checked, so the wait cannot pass on
          // the old page's text.
          Emulator.await("the next page", () -> Screen3.selectedIndex == 1 && itemLines().contains(Strings2.descriptionLabel) && itemLines().contains(Drawer.getName(GameLogic.unitList[1])));
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the scene again", () -> StatusReporterAlt.activeScreen == AreaScene2.getInstance() && StatusReporterAlt.popup == null);
     }

     /** Logs in and travels from the world map to the farm (spot 7): the farm screen shows. */
     private static GameData farm() throws Exception {
          GameState3 map = map();
          // LEFT from the first spot selected on the map reaches spot 7, the farm.
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.await("spot 7", () -> map.phase == 7);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the farm", () -> StatusReporterAlt.activeScreen == FarmScreen2.getInstance() && StatusReporterAlt.popup == null);
          return GameData.getInstance();
     }

     /** Taps the farm's animal of this id where it stands: its menu opens. */
     private static void tapAnimal(int id) throws Exception {
          // Every animal is checked, and each one with this id is tapped at its x times the scale
          // and 12 units above its y. Afterwards the animal menu, titled farmLabels[5], must show.
          for (int i = 0; i < GameData.animals.size(); i++) {
               Unit animal = (Unit) GameData.animals.elementAt(i);
               if (animal.id == id) {
                    Emulator.tap(StatusReporterAlt.mainScreen, animal.x * Entity.scale, (animal.y - 12) * Entity.scale);
               }
          }
          awaitPopup(Strings2.farmLabels[5]);
     }

     /** Taps the middle of the farm's tile. */
     private static void tapTile(int col, int row) throws Exception {
          // With tileSize 16 and scale 2, a tile is 32 pixels, so tile (3, 1) is tapped at (112,
          // 48).
          int tile = World.tileSize * Entity.scale;
          Emulator.tap(StatusReporterAlt.mainScreen, col * tile + tile / 2, row * tile + tile / 2);
     }

     /** Waits for a message of the farm that begins with the text, and closes it. */
     private static void awaitMessage(String start) throws Exception {
          // This is a prefix match, unlike awaitPopup, so messages that go on after the given text
          // also match. FIRE then closes the message, and the wait for no popup lets the next step
          // start clean.
          Emulator.await("the message " + start, () -> StatusReporterAlt.popup == StatusReporterAlt.popupMenu
                    && Emulator.popupText(StatusReporterAlt.popupMenu).startsWith(start));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("closed", () -> StatusReporterAlt.popup == null);
     }

     /**
      * A tap on tile (3, 1) moves the farm cursor there, and LEFT then moves it to column 2 in the
      * same row.
      */
     @Test
     public void farmCursorMovesByKeysAndToATappedPlot() throws Exception {
          farm();
          tapTile(3, 1);
          Emulator.await("the cursor on the plot", () -> GameData.cursor.col == 3 && GameData.cursor.row == 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.await("the cursor moved", () -> GameData.cursor.col == 2 && GameData.cursor.row == 1);
     }

     /**
      * Entry 4 of animal 1's menu opens the item chooser, titled farmLabels[4]. Entry 5 there
      * selects item 105: the selection frame is sent, the farm enters mode 4, and a new snapshot
      * arrives. A tap on tile (1, 1) then orders that item on plot 0 and returns the farm to mode
      * 1.
      */
     @Test
     public void itemChosenForAnAnimalIsUsedOnTheTappedPlot() throws Exception {
          GameData view = farm();
          tapAnimal(1);
          Emulator.choose(StatusReporterAlt.mainScreen, 4);
          awaitPopup(Strings2.farmLabels[4]);
          Object chosen = GameData.records.elementAt(0);
          // The first record is noted before the choice. A different object there later shows that
          // the new snapshot arrived.
          Emulator.choose(StatusReporterAlt.mainScreen, 5);
          Emulator.await("the selection, then the snapshot and the catalogue after it", () -> received("SELECTION 1001, 1, 105") == 1 && view.mode == 4
                    && GameData.records.elementAt(0) != chosen && StatusReporterAlt.popup == null);
          tapTile(1, 1);
          Emulator.await("the item on the plot", () -> received("ORDER 5001, 0, 105") == 1 && view.mode == 1);
     }

     /**
      * FIRE on animal 1's menu feeds it food 105. The extra record of the same food must not
      * change the single "FEED 5002, 1, 105". Animal 3 gets a message that the food store is empty
      * and the shop (screen 8), and still only one FEED goes out.
      */
     @Test
     public void feedingUsesTheFoodHeldAndWithoutOneSendsToTheShop() throws Exception {
          GameData view = farm();
          tapAnimal(1);
          Object fed = GameData.records.elementAt(0);
          // A second record of the same food: one food is used all the same.
          EntityRecord more = new EntityRecord();
          more.id = 105;
          more.count = 1;
          // The record is added from the test thread under the flags lock.
          synchronized (StatusReporterAlt.flags) {
               GameData.records.addElement(more);
          }
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // Screen 10 would mean the farm has not come back yet, so the wait needs another screen.
          Emulator.await("fed, the next snapshot", () -> received("FEED 5002, 1, 105") == 1 && GameData.records.elementAt(0) != fed && view.screen != 10);
          tapAnimal(3);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitMessage("Kho của bạn đã hết thức ăn");
          // Without food, the message leads to the shop. The FEED count stays at the one frame
          // sent for animal 1.
          assertTrue(view.screen == 8 && received("FEED ") == 1);
     }

     @Test
     public void medicinesAndTonicGoToTheAnimalAndOneNotHeldSendsToTheShop() throws Exception {
          GameData view = farm();
          // The step is 2, so only entries 1 and 3 are used here: medicine 120 and tonic 111.
          // Entry 2 is tried below without the item.
          for (int entry = 1; entry <= 3; entry += 2) {
               tapAnimal(1);
               Object treated = GameData.records.elementAt(0);
               Emulator.choose(StatusReporterAlt.mainScreen, entry);
               Emulator.await("the next snapshot", () -> GameData.records.elementAt(0) != treated && view.screen != 10 && StatusReporterAlt.popup == null);
          }
          Emulator.await("the medicine and the tonic", () -> received("ITEM_USE 5004, 1, 120") == 1 && received("ITEM_USE 5004, 1, 111") == 1);
          // Entry 2 names a medicine not held. It shows the empty-store message and then the shop,
          // and sends no third ITEM_USE.
          tapAnimal(1);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          awaitMessage("Kho của bạn đã hết thuốc cúm");
          assertTrue(view.screen == 8 && received("ITEM_USE ") == 2);
     }

     /**
      * On the farm the quest timer runs down to 0 seconds. After a draw, the counter is 1 and the
      * timer text is centred over the first object.
      */
     @Test
     public void questTimerCountsDownToCompletedOverItsObject() throws Exception {
          farm();
          Emulator.await("the quest done", () -> GameData.questSecondsLeft == 0);
          synchronized (StatusReporterAlt.flags) {
               FarmScreen2.getInstance().drawContents(javax.microedition.lcdui.Image.createImage(StatusReporterAlt.screenWidth, StatusReporterAlt.height).getGraphics());
          }
          TimedObject timer = (TimedObject) GameData.objects.elementAt(0);
          assertTrue(GameLogic.counterValue == 1);
          // The label's x is the object's x less half the pixel width of "hoan thanh" in the small
          // font, divided by the scale. With x 100, width 60 and scale 2: 100 - 15 = 85.
          assertTrue(GameData.timerX == timer.x - StatusReporterAlt.smallFont.stringWidth("hoan thanh") / 2 / Entity.scale);
     }

     /** From the farm's menu, the shop's entry, then its buy (0) or sell (1): the shop shows. */
     private static void shop(int entry) throws Exception {
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          // The right soft key on the farm opens a four-entry menu. Its entry 2 is the shop, which
          // asks buy or sell with two entries, and the shop is screen 8 of GameData.
          Emulator.await("the farm's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          Emulator.await("buy or sell", () -> entries() == 2);
          Emulator.choose(StatusReporterAlt.mainScreen, entry);
          Emulator.await("the shop", () -> StatusReporterAlt.activeScreen == Screen3.getInstance() && GameData.getInstance().screen == 8 && StatusReporterAlt.popup == null);
     }

     /**
      * Leaving the shop by the right soft key sends "ACTION 0, -1" and puts the farm back with
      * screen 0. This is done once from buy and once from sell, for two frames in all.
      */
     @Test
     public void shopOpensByBuyOrSellFromTheFarmAndLeavingTellsTheServer() throws Exception {
          farm();
          shop(0);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the farm again", () -> received("ACTION 0, -1") == 1 && StatusReporterAlt.activeScreen == FarmScreen2.getInstance() && GameData.getInstance().screen == 0);
          shop(1);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the farm once more", () -> received("ACTION 0, -1") == 2 && StatusReporterAlt.activeScreen == FarmScreen2.getInstance());
     }

     /** Taps the farm's toolbar entry, then awaits the screen it opens: the item screen or the shop, on the tab. */
     private static void toolbar(int entry, int screen, int tab) throws Exception {
          Emulator.await("the farm", () -> StatusReporterAlt.activeScreen == FarmScreen2.getInstance() && StatusReporterAlt.popup == null);
          // Each tap lands 10 pixels inside the entry's top-left corner, at the position the farm
          // screen reports for it.
          Emulator.tap(StatusReporterAlt.mainScreen, FarmScreen2.getInstance().toolbarX(entry) + 10, FarmScreen2.getInstance().toolbarY() + 10);
          // Toolbar entry 1 first asks buy or sell. The tab argument doubles as the entry chosen
          // there.
          if (entry == 1) {
               Emulator.await("buy or sell", () -> entries() == 2);
               Emulator.choose(StatusReporterAlt.mainScreen, tab);
          }
          Emulator.await("the screen " + screen + " on the tab " + tab, () -> StatusReporterAlt.activeScreen == Screen3.getInstance() && GameData.getInstance().screen == screen
                    && (Integer) Emulator.field(Screen3.getInstance(), "tab") == tab);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
     }

     /**
      * Toolbar entry 0 opens the item screen on the carried tab. Entries 1 to 3 open the shop on
      * tabs 1, 3 and 0.
      */
     @Test
     public void toolbarEntriesOpenTheItemScreenAndTheShopOnTheirTabs() throws Exception {
          farm();
          toolbar(0, 0, 0);
          assertTrue(((String[]) Emulator.field(Screen3.getInstance(), "titles"))[0].equals(Strings2.carriedLabel));
          // Choosing entry 1 of the buy-or-sell question lands on shop tab 1.
          toolbar(1, 8, 1);
          toolbar(2, 8, 3);
          toolbar(3, 8, 0);
     }

     /**
      * Buys the first item, "Thóc", for coins. It then buys the second, which costs 500 xu and 20
      * xu, on the main account from entry 1 of its menu. The stock tab then shows "Nước tưới" and
      * a gold total of 5.000 xu.
      */
     @Test
     public void itemOnSaleIsBoughtForCoinsOrOnTheMainAccount() throws Exception {
          farm();
          shop(0);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Thóc");
          // The definitions array is noted, so a different array later shows that the purchase
          // answer arrived.
          ItemInfo[] types = GameData.itemInfos;
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("bought for coins", () -> received("BUY 105, 1, 1") == 1 && StatusReporterAlt.popup == null);
          // After the answer the grid still has a selection, page 0 holds more than one item, and
          // the bought item's name is still in the lines.
          Emulator.await("the answer: the entries, the item bought still selected in the grid", () -> GameData.itemInfos != types
                    && Screen3.selectionActive && ((Vector[]) Emulator.field(Screen3.getInstance(), "pages"))[0].size() > 1 && itemLines().contains("Thóc"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the second item, with its price in coins and on the main account", () -> Screen3.selectedIndex == 1
                    && itemLines().contains("500 xu") && itemLines().contains("20 xu"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Thuốc bổ");
          // Entry 0 buys for coins and entry 1 on the main account. The last value of the BUY
          // frame differs to match: 1 for coins, 2 for the main account.
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("bought on the main account", () -> received("BUY 111, 1, 2") == 1 && StatusReporterAlt.popup == null);
          // Five eighths across the top is the stock tab. DOWN enters its grid if no selection is
          // active.
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 5 / 8, 2);
          Thread.sleep(150);
          if (!Screen3.selectionActive) {
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
          }
          Emulator.await("the stock with the gold", () -> itemLines().contains("Nước tưới") && itemLines().contains(Strings2.LABEL_GOLD + "5.000 xu"));
     }

     /**
      * The left soft key in the shop opens a menu titled Strings2.BUY. FIRE there sends "SAVE_SLOT
      * 5004, 2" and turns to page 2.
      */
     @Test
     public void shopTurnsToAnotherPageByItsSaleTabsCommand() throws Exception {
          farm();
          shop(0);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          awaitPopup(Strings2.BUY);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("page 2", () -> received("SAVE_SLOT 5004, 2") == 1 && GameData.page == 2 && StatusReporterAlt.popup == null);
     }

     /**
      * The stock tab's "Nước tưới" is used with FIRE, which sends "USE_STORED 100". With entry 1
      * it is remembered, which stores 100 in Settings.value.
      */
     @Test
     public void storedItemInTheShopIsUsedOrRemembered() throws Exception {
          farm();
          shop(0);
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 5 / 8, 2);
          Emulator.await("the stored items", () -> itemLines().contains("Nước tưới"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Nước tưới");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("used", () -> received("USE_STORED 100") == 1 && StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Nước tưới");
          // Entry 1 sends nothing. The value 100 written into Settings shows the choice was made.
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("remembered", () -> Settings.value == 100 && StatusReporterAlt.popup == null);
     }

     /**
      * Seven eighths across the top is the tasks tab. The task in cell 1 asks for something not
      * held, so FIRE names what is short. The task in cell 0 is taken: "BUY_STAGE 1" is its only
      * BUY_STAGE, and the farm comes back.
      */
     @Test
     public void taskIsTakenWhenWhatItAsksForIsHeldAndOtherwiseNamesWhatIsShort() throws Exception {
          farm();
          shop(0);
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 7 / 8, 2);
          Emulator.await("the first task", () -> itemLines().contains("Giao gà và thóc") && itemLines().contains(Strings2.statPrefixA + "10p"));
          stepTo(1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // The message joins the not-enough prefix, the option prefix and the missing item's name
          // with one space before the name.
          awaitMessage(Strings2.notEnoughPrefix + Strings2.optionPrefixA + " Gà");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.LEFT);
          Emulator.await("cell 0", () -> Screen3.selectedIndex == 0);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("taken", () -> received("BUY_STAGE 1") == 1 && received("BUY_STAGE") == 1 && StatusReporterAlt.activeScreen == FarmScreen2.getInstance());
     }

     /** Steps the shop's selection right, a cell at a time, to the entry. */
     private static void stepTo(int index) throws Exception {
          // Sends one RIGHT per cell from the cell after the current one up to index, and waits
          // for each move to land. If index is not past the current cell, nothing is sent.
          for (int i = Screen3.selectedIndex + 1; i <= index; i++) {
               int next = i;
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
               Emulator.await("cell " + next, () -> Screen3.selectedIndex == next);
          }
     }

     /**
      * Cell 4 of the sell tab is a template card with a price range of 100 to 300. FIRE sends
      * "OBJECT 50, 1", and entry 1 of its menu sends "OBJECT 50, 2".
      */
     @Test
     public void templateCardAsksForItsDetailsInBothModes() throws Exception {
          farm();
          shop(1);
          stepTo(4);
          Emulator.await("the card with its price range", () -> itemLines().contains(Strings.priceLabel + "100 - 300"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Gà");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the details", () -> received("OBJECT 50, 1") == 1 && StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Gà");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("the second request", () -> received("OBJECT 50, 2") == 1 && StatusReporterAlt.popup == null);
     }

     /**
      * Cell 3 is a template whose goods record 56 changes. FIRE applies it (type 1), entry 1 turns
      * it off again by its kind (type 0), and entry 2 chooses it, leaving the shop shown with cell
      * 3 still selected.
      */
     @Test
     public void goodsPanelAppliesTogglesByTheTemplatesKindAndChooses() throws Exception {
          farm();
          shop(1);
          stepTo(3);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Bò");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("applied", () -> EntityRecord.findById(GameData.goods, 56).type == 1 && StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Bò");
          Emulator.choose(StatusReporterAlt.mainScreen, 1);
          Emulator.await("toggled off by kind 1", () -> EntityRecord.findById(GameData.goods, 56).type == 0 && StatusReporterAlt.popup == null);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Bò");
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          // Choosing puts the shop back, with screen 8 and the same cell selected.
          Emulator.await("chosen, the shop shown again", () -> StatusReporterAlt.popup == null && GameData.getInstance().screen == 8 && Screen3.selectedIndex == 3);
     }

     /**
      * The stock grid shows amounts. Two DOWN keys move 5 cells each, to 5 and 10, and stepTo then
      * goes on to 14 and 15. Placeable items show what is held less what is placed, 18 and 2 here,
      * and FIRE on cell 15 uses item 114.
      */
     @Test
     public void shopEntriesShowTheAmountAndThePlaceableItemsHeldLessPlaced() throws Exception {
          farm();
          shop(0);
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 5 / 8, 2);
          Emulator.await("the stored items", () -> itemLines().contains("Nước tưới") && itemLines().contains(Strings2.amountLabel + "20"));
          for (int row = 1; row <= 2; row++) {
               // Each row holds 5 cells, so DOWN from cell 0 lands on 5 and then on 10.
               int index = row * 5;
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
               Emulator.await("cell " + index, () -> Screen3.selectedIndex == index);
          }
          stepTo(14);
          Emulator.await("a placeable item of category 1", () -> itemLines().contains("Hạt lúa") && itemLines().contains(Strings2.amountLabel + "18"));
          stepTo(15);
          Emulator.await("one of category 4", () -> itemLines().contains("Hàng rào") && itemLines().contains(Strings2.amountLabel + "2"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("used", () -> received("USE_STORED 114") == 1 && StatusReporterAlt.popup == null);
     }

     /** Joins the start area's object after the login: the room list (JOIN is answered with ROOMS). */
     private static WaitingRoomScreen rooms() throws Exception {
          AreaScene2 scene = startArea();
          MapObject2 object = (MapObject2) scene.objects.elementAt(0);
          tapActor(object);
          Emulator.await("the object", () -> World.selected == object);
          // The JOIN count is taken first, so the list's return has to follow a new join.
          int joins = received("JOIN ");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          Emulator.await("the room list", () -> received("JOIN ") > joins && StatusReporterAlt.activeScreen == WaitingRoomScreen.getInstance());
          return WaitingRoomScreen.getInstance();
     }

     /** Taps the entry in the cells of the canvas's scroller (the room and table lists). */
     private static void tapCell(int index) throws Exception {
          ScrollState cells = StatusReporterAlt.scroller;
          // Column is index modulo columns and row is index divided by columns. The tap goes to
          // the middle of that cell, less the scroll. With 3 columns and index 4 the cell is
          // column 1, row 1, at (left + 1.5 * itemWidth, top + 1.5 * itemHeight - scrollY).
          Emulator.tap(StatusReporterAlt.mainScreen, cells.left + index % cells.columns() * cells.itemWidth + cells.itemWidth / 2,
                    cells.top + index / cells.columns() * cells.itemHeight - ScrollState.scrollY + cells.itemHeight / 2);
     }

     /**
      * RIGHT selects the next room. Menu entry 0 refreshes the list and puts the selection back on
      * the first room, and a tap at the bottom middle leaves to area 0 with "COMMAND 9". Menu
      * entry 3 ends in the own place. Tapping a room selects it, and a second tap on it opens its
      * tables.
      */
     @Test
     public void roomListRefreshesLeavesGoesBackToTheMapAndSelectsARoom() throws Exception {
          WaitingRoomScreen list = rooms();
          // The starting selection and the three counts are noted, so each step can be checked
          // against them.
          int first = list.selectedIndex;
          int lists = received("ROOM_LIST"), leaves = received("COMMAND 9"), selects = received("ROOM_SELECT 2");
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the next room", () -> list.selectedIndex == first + 1);
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 0);
          Emulator.await("the list again", () -> received("ROOM_LIST") > lists && StatusReporterAlt.activeScreen == list && list.selectedIndex == first);
          // A tap at the bottom middle leaves the list.
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth / 2, StatusReporterAlt.height - 2);
          area(0);
          assertTrue(received("COMMAND 9") > leaves);
          rooms();
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          // Entry 3 of the list's menu leads to area -1, the own place.
          Emulator.choose(StatusReporterAlt.mainScreen, 3);
          area(-1);
          rooms();
          tapCell(first + 1);
          Emulator.await("the room under the tap", () -> list.selectedIndex == first + 1);
          // The first tap only selects the room. A tap on a room already selected enters it and
          // sends "ROOM_SELECT 2".
          tapCell(first + 1);
          Emulator.await("its tables", () -> received("ROOM_SELECT 2") > selects && StatusReporterAlt.activeScreen == RoomSelectScreen.getInstance());
     }

     @Test
     public void roomListScrollsToARoomOfTheSecondRank() throws Exception {
          WaitingRoomScreen list = rooms();
          Vector items = (Vector) Emulator.field(list, "items");
          ScrollState cells = StatusReporterAlt.scroller;
          // Moves down one row of columns at a time while the selected item's kind is negative or
          // its rank is below 2. It stops on the first room of rank 2 or higher.
          for (ListItem item; (item = (ListItem) items.elementAt(list.selectedIndex)).kind < 0 || item.rank < 2; ) {
               int next = list.selectedIndex + cells.columns();
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
               Emulator.await("entry " + next, () -> list.selectedIndex == next);
          }
          // The row's top on screen is its row times itemHeight, less the scroll. The whole row
          // must lie between 0 and the top of the bottom bar.
          int y = cells.top + list.selectedIndex / cells.columns() * cells.itemHeight - ScrollState.scrollY;
          assertTrue(y >= 0 && y + cells.itemHeight <= StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight);
     }

     /** Enters the first room of the room list: its tables. */
     private static RoomSelectScreen tables() throws Exception {
          rooms();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          // The first room's tables have room number 1.
          Emulator.await("the tables", () -> StatusReporterAlt.activeScreen == RoomSelectScreen.getInstance() && RoomSelectScreen.getInstance().roomNumber == 1);
          return RoomSelectScreen.getInstance();
     }

     /**
      * Moves DOWN row by row to the last row of tables, so the view must scroll. The right soft
      * key refreshes the list, sending ROOM_LIST and putting the selection on table 0. A tap at
      * the bottom middle leaves the room, sending ROOM_EXIT, and shows the room list.
      */
     @Test
     public void tablesScrollRefreshAndLeaveTheRoom() throws Exception {
          RoomSelectScreen tables = tables();
          int columns = (Integer) Emulator.field(tables, "columns");
          int lists = received("ROOM_LIST"), exits = received("ROOM_EXIT");
          // Steps row by row while a table remains at the next row's first index.
          for (int row = 1; row * columns < tables.seats.size(); row++) {
               int index = row * columns;
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.DOWN);
               Emulator.await("table " + index, () -> tables.selectedIndex == index);
          }
          assertTrue(ScrollState.scrollY > 0);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the tables again", () -> received("ROOM_LIST") > lists && StatusReporterAlt.activeScreen == tables && tables.selectedIndex == 0);
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth / 2, StatusReporterAlt.height - 2);
          Emulator.await("the room list", () -> received("ROOM_EXIT") > exits && StatusReporterAlt.activeScreen == WaitingRoomScreen.getInstance());
     }

     /** Types the text into the game's prompt and presses its OK. */
     private static void type(String text) throws Exception {
          Emulator.await("the prompt", () -> StatusReporterAlt.activeScreen == StatusReporterAlt.textInput);
          StatusReporterAlt.textInput.editor.setString(text);
          // Like repeat(), this submits the game's text prompt with the left soft key.
          Emulator.key(StatusReporterAlt.mainScreen, -6);
     }

     /**
      * Table 1 (index 0) is free and joins with an empty password. Table 3 (index 2) is locked:
      * "12" is refused and "123" joins, each sending its own ROOM_JOIN. The left soft key then
      * joins by number: "12" is typed, and a password prompt follows, where an empty answer joins
      * table 12.
      */
     @Test
     public void tablesAreJoinedFreeLockedWithItsPasswordAndByTheirNumber() throws Exception {
          RoomSelectScreen tables = tables();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          awaitPopup("Đã vào bàn.");
          // The joins send the room, the table number, which is the index plus 1, and the quoted
          // password.
          assertTrue(received("ROOM_JOIN 1, 1, \"\"") == 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
          tables();
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the next table", () -> tables.selectedIndex == 1);
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the locked table", () -> tables.selectedIndex == 2);
          // Each attempt waits until the message is closed and table 2 is selected again before
          // the next FIRE.
          for (String password : new String[] {"12", "123"}) {
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
               type(password);
               awaitPopup(password.equals("123") ? "Đã vào bàn." : "Sai mật khẩu bàn.");
               assertTrue(received("ROOM_JOIN 1, 3, \"" + password + "\"") == 1);
               Emulator.key(StatusReporterAlt.mainScreen, Canvas.FIRE);
               Emulator.await("the tables", () -> StatusReporterAlt.activeScreen == tables && tables.selectedIndex == 2 && StatusReporterAlt.popup == null);
          }
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          type("12");
          // After the number, the prompt's title becomes Strings.PROMPT_START, and that is where
          // the password is asked.
          Emulator.await("the password's prompt", () -> Strings.PROMPT_START.equals(StatusReporterAlt.textInput.editor.getTitle()));
          type("");
          awaitPopup("Đã vào bàn.");
          assertTrue(received("ROOM_JOIN 1, 12, \"\"") == 1);
     }

     /**
      * Entry 2 of the list's menu opens the lobby shop. The second item, costing 1.500, is bought
      * with the left soft key, which sends "LOBBY_BUY 2" and shows 8500 gold after it. The tab
      * three quarters across shows the stats with strength 5, and the right soft key goes back to
      * the room list.
      */
     @Test
     public void lobbyShopBuysAnItemAndShowsTheGoldAfterAndTheStats() throws Exception {
          rooms();
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          Emulator.choose(StatusReporterAlt.mainScreen, 2);
          Emulator.await("the shop", () -> StatusReporterAlt.activeScreen == Screen3.getInstance() && itemLines().contains("Bùa may mắn"));
          Emulator.key(StatusReporterAlt.mainScreen, Canvas.RIGHT);
          Emulator.await("the second item", () -> itemLines().contains("Nhẫn vàng") && itemLines().contains("1.500"));
          Emulator.key(StatusReporterAlt.mainScreen, -6);
          Emulator.await("the gold after", () -> received("LOBBY_BUY 2") == 1 && itemLines().contains(Strings.LABEL_GOLD + "8500"));
          Emulator.tap(StatusReporterAlt.mainScreen, StatusReporterAlt.screenWidth * 3 / 4, 2);
          Emulator.await("the stats", () -> (Integer) Emulator.field(Screen3.getInstance(), "tab") == 1 && GameApp.stats.strength == 5);
          // The stats tab draws its rows with INFO_LABELS in the order 0, 6, 1, 2, 3, 4, 5.
          statRows(new int[] {0, 6, 1, 2, 3, 4, 5});
          Thread.sleep(300);
          Emulator.key(StatusReporterAlt.mainScreen, -7);
          Emulator.await("the room list", () -> StatusReporterAlt.activeScreen == WaitingRoomScreen.getInstance());
     }

     /** Paints the stats tab: right of its middle, one row of text a label, each reaching past its label (its value). */
     private static void statRows(int[] labels) throws Exception {
          // bottom is the top of the bottom bar, where the stats view ends.
          int width = StatusReporterAlt.screenWidth, bottom = StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight;
          javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(width, StatusReporterAlt.height);
          synchronized (StatusReporterAlt.flags) {
               Screen3.getInstance().drawContents(shot.getGraphics());
          }
          // left is just right of the screen's middle, past the margin, where the value column
          // begins.
          int left = BaseScreen.margin + Screen3.screenWidth / 2 + 7, row = 0, right = 0, blank = 0;
          int[] line = new int[width];
          // Scans each pixel row from the top of the view to 5 rows past its bottom. Rows from
          // bottom on count as blank, so the last text row is closed before the loop ends.
          for (int y = bottom - Screen3.viewHeight; y < bottom + 5; y++) {
               shot.getRGB(line, 0, width, 0, y, width, 1);
               int end = 0;
               for (int x = left; x < width && y < bottom; x++) {
                    // A pixel counts as dark when the two top bits of each colour channel are 0,
                    // that is when every channel is below 64. So 0x303030 counts and 0x404040 does
                    // not. end keeps the rightmost dark x in the row.
                    end = (line[x] & 0xC0C0C0) == 0 ? x : end;
               }
               right = Math.max(right, end);
               // After more than three blank rows, the text row above is closed. Its rightmost
               // dark pixel must reach past left plus the pixel width of the label for that row,
               // which shows its value is drawn after the label.
               if (end == 0 && right > 0 && ++blank > 3) {
                    assertTrue(row < labels.length && right > left + StatusReporterAlt.smallFont.stringWidth(Strings.INFO_LABELS[labels[row++]]));
                    right = blank = 0;
               } else if (end > 0) {
                    blank = 0;
               }
          }
          // Each label in the list must have matched exactly one text row.
          assertTrue(row == labels.length);
     }

     /**
      * Sorts each hand with Utils.sort, then expects comboType to return 2 for the first hand, 1
      * for the second and -1 for the third.
      */
     @Test
     public void comboRulesTellAPairAStraightAndAHandThatIsNone() throws Exception {
          rooms();
          byte[][] hands = {{13, 12}, {17, 8, 12}, {0, 9}};
          int[] kinds = {2, 1, -1};
          for (int i = 0; i < hands.length; i++) {
               // The hands are sorted in place before comboType is called on them.
               Utils.sort(hands[i]);
               assertTrue(Utils.comboType(hands[i]) == kinds[i]);
          }
     }
}
