/*
 * Drives the game MIDlet inside an emulator through its menus, screens and server exchanges: each
 * test presses keys, taps the canvas or fires commands, then waits until the game's static state
 * shows the expected result. A GameServer started once on its own thread answers from a script
 * file and keeps the frames it received in readable form, so tests check requests by counting
 * received lines that start with a prefix. All tests share the one emulator, game and server, so
 * helpers first bring the game to a known place: the start menu, a fresh login, the start area,
 * the world map or the farm. Calls made straight into the game to show menus or paint run under
 * the GameCore.keyStates monitor, and every wait goes through Emulator.await.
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
import main.GameCore;
import main.GameMidlet;

import org.junit.BeforeClass;
import org.junit.Test;

import server.GameServer;

/**
 * Copy A from its start menu: the account list, messages, prompts, confirms and menus, the
 * helper's clock, auto-chat text, info and link, its locked ticker and the sound entries; logging
 * in to the stand-in server and out; in the game, the helper's fixed request, status watcher,
 * copied mode, repeated chat line, reset, log out, the way back to the normal mode, the
 * server's choice form, text message and link; a refused login in the game logs out; the farm
 * helpers; the world map: browsing, travel, its menu, the phone form and the clouds; the area
 * scene after travel and its way back to the map, the interact key and the action grid, the own
 * place and the poses; a tapped player's list, his card with its actions, relation and two-value
 * forms, the own card and its offers; a new player's avatar and the first play's tutorial and
 * hint; the carried and stored items with their details and using one.
 */
public class UiTest {
     /**
      * Texts raised through the emulator's message listener, in arrival order. Tests take its size
      * before an action and wait for it to grow, or search its toString for a text. It is a
      * Vector, whose methods synchronize, because the listener adds to it while the test thread
      * reads it.
      */
     private static final java.util.List<String> notices = new java.util.Vector<String>();

     /**
      * The one server for the whole class. Nothing here clears its received frames, so counts add
      * up across tests: a test either compares with a count taken beforehand or expects a frame
      * that only its own login or action produces.
      */
     private static GameServer server;

     /**
      * Runs once before any test. The server must be serving and the listener registered before
      * the MIDlet starts, so that the first login and the first message are not missed.
      */
     @BeforeClass
     public static void start() throws Exception {
          // Built with port 0 and the script file; the tests later read the port back with getPort
          // and put it into the game.server property before logging in.
          server = new GameServer(0, "stubs/server/start.txt");
          // serve runs on its own thread so that the test thread stays free to drive the emulator.
          new Thread(server::serve).start();
          org.microemu.app.ui.Message.addListener((level, title, text, error) -> notices.add(text));
          Emulator.start("main.GameMidlet");
          // Every helper sends keys and taps to GameCore.canvas, so no test may start until it
          // exists.
          Emulator.await("the canvas", () -> GameCore.canvas != null);
     }

     /**
      * Waits until the shared menu is the active popup and its text equals the given text exactly;
      * a prefix or a different popup does not count (awaitMessage is the prefix form).
      */
     private static void awaitPopup(String text) throws Exception {
          try {
               Emulator.await("the popup " + text, () -> GameCore.activePopup == GameCore.menu && text.equals(Emulator.popupText(GameCore.menu)));
          } catch (AssertionError e) {
               // The rethrown error adds the popup actually shown, or "none", to the wait's own
               // message, so a failure tells which screen came up instead.
               throw new AssertionError(e.getMessage() + ", not " + (GameCore.activePopup == null ? "none" : Emulator.popupText(GameCore.menu)));
          }
     }

     /**
      * A menu built from a question and one action is a confirm: FIRE on its default entry runs
      * the action, and the action here is a message whose text proves that it ran.
      */
     @Test
     public void confirmRunsItsActionOnYesAndClosesOnNo() throws Exception {
          // showMenu changes the popup from the test thread, so it runs under the keyStates
          // monitor, as the other direct showMenu and paint calls in this class do.
          synchronized (GameCore.keyStates) {
               GameCore.showMenu("Q", new MessageAction("yes"));
          }
          awaitPopup("Q");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("yes");
          synchronized (GameCore.keyStates) {
               GameCore.showMenu("Q", new MessageAction("yes"));
          }
          awaitPopup("Q");
          // RIGHT moves to the second entry, so the following FIRE chooses it; the popup closing
          // with no "yes" message shows that the action was skipped.
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
     }

     /**
      * Waits until the MIDlet's display shows a screen of the type, then returns the screen
      * current at that point; callers cast it to the type they asked for.
      */
     private static Displayable awaitScreen(Class type) throws Exception {
          Emulator.await(type.getName(), () -> type.isInstance(Display.getDisplay(GameMidlet.instance).getCurrent()));
          return Display.getDisplay(GameMidlet.instance).getCurrent();
     }

     /** Opens the start menu afresh and chooses its entry. */
     private static void fromStartMenu(int entry) throws Exception {
          // returnToMenu rebuilds the start menu from wherever the last test left the game, which
          // makes each test that starts here independent of the one before.
          synchronized (GameCore.keyStates) {
               GameCore.returnToMenu();
          }
          // Waiting for the root title first keeps the choice from landing on a popup that was
          // still open.
          awaitPopup(Strings.ROOT_TITLE);
          Emulator.choose(GameCore.canvas, entry);
     }

     /** Opens the settings menu from the start menu and chooses its entry. */
     private static void fromSettings(int entry) throws Exception {
          // Entry 1 of the start menu is the settings; awaiting their title makes sure the next
          // choice goes to the settings menu.
          fromStartMenu(1);
          awaitPopup(Strings.ITEM_SETTINGS);
          Emulator.choose(GameCore.canvas, entry);
     }

     /**
      * Fires a command as if its soft key were pressed: the Command is read by field name from the
      * listener and passed to the listener's own commandAction with the screen. The listener must
      * implement CommandListener, or the cast fails.
      */
     private static void command(Object listener, String name, Displayable screen) throws Exception {
          ((javax.microedition.lcdui.CommandListener) listener).commandAction((Command) Emulator.field(listener, name), screen);
     }

     /**
      * The account form holds the name in item 0 and the password in item 1; the form is returned
      * because the save command needs it as its displayable.
      */
     private static Form fill(String name, String password) throws Exception {
          Form form = (Form) awaitScreen(Form.class);
          ((TextField) form.get(0)).setString(name);
          ((TextField) form.get(1)).setString(password);
          return form;
     }

     /** The account list's own list, once it is the screen shown. */
     private static List shown(Object accounts) throws Exception {
          // Both conditions are needed: the field may still be null right after the entry is
          // chosen, and it may exist while another screen is shown. The list is read anew on each
          // call rather than kept.
          Emulator.await("the account list", () -> Emulator.field(accounts, "accountList") != null
                    && Display.getDisplay(GameMidlet.instance).getCurrent() == Emulator.field(accounts, "accountList"));
          return (List) Emulator.field(accounts, "accountList");
     }

     /**
      * Adds an entry, edits it, opens the list again to see that the edit was kept, deletes it,
      * and checks that commands on an empty list change nothing.
      */
     @Test
     public void accountListAddsEditsDeletesAndKeepsEntries() throws Exception {
          fromStartMenu(0);
          // The start menu's chosen item keeps its action; for entry 0 that action is the account
          // list object whose commands the test fires.
          Object accounts = ((MenuItem) Emulator.field(GameCore.menu, "item")).action;
          command(accounts, "newCommand", shown(accounts));
          command(accounts, "saveNewCommand", fill("an", "pw1"));
          // The list's size is read anew in each poll because the save is handled after the
          // command returns.
          Emulator.await("the new entry", () -> shown(accounts).size() == 1);
          command(accounts, "editCommand", shown(accounts));
          command(accounts, "saveEditCommand", fill("binh", "pw 2"));
          Emulator.await("the edited entry", () -> "binh".equals(shown(accounts).getString(0)));
          fromStartMenu(0);
          // A second reach from the start menu gives the list object again, and its entries must
          // come from what was saved, not from the object used so far.
          Object again = ((MenuItem) Emulator.field(GameCore.menu, "item")).action;
          List list = shown(again);
          // The password's space is kept, and no other pair is read from it.
          assertTrue(list.size() == 1 && "binh".equals(list.getString(0)) && "pw 2".equals(((String[]) Emulator.field(again, "passwords"))[0]));
          command(again, "deleteCommand", list);
          Emulator.await("no entry", () -> shown(again).size() == 0);
          // With no entry, select, edit and delete do nothing.
          List empty = shown(again);
          command(again, "selectCommand", empty);
          command(again, "editCommand", empty);
          command(again, "deleteCommand", empty);
          // The same list object still being shown proves that no command replaced the screen.
          assertTrue(shown(again) == empty);
          // Puts the canvas back so that the next test finds the game screen current.
          Display.getDisplay(GameMidlet.instance).setCurrent(GameCore.canvas);
     }

     /** Saves the account in the account list and logs in with it. */
     private static void logIn(String name, String password) throws Exception {
          // Reaching the account list from the start menu each time gives every login the same
          // starting point.
          fromStartMenu(0);
          logInFromTheChosenList(name, password);
     }

     /** Saves the account in the account list that the entry just chosen opened, and logs in with it. */
     private static void logInFromTheChosenList(String name, String password) throws Exception {
          // The action of the entry just chosen is the account list that opens, whichever menu it
          // was chosen from.
          Object accounts = ((MenuItem) Emulator.field(GameCore.menu, "item")).action;
          command(accounts, "newCommand", shown(accounts));
          command(accounts, "saveNewCommand", fill(name, password));
          Emulator.await("the account", () -> shown(accounts).size() > 0);
          List list = shown(accounts);
          // Selects the last entry, where the account just saved is expected, so that the select
          // command logs in with it and not with an older one.
          list.setSelectedIndex(list.size() - 1, true);
          command(accounts, "selectCommand", list);
          // Selecting an account shows the game canvas; the delete below runs only after that
          // switch.
          awaitScreen(GameCore.class);
          // The account is not kept: the account list's test counts the entries it finds.
          command(accounts, "deleteCommand", list);
          // Waits for the account list to come back after the delete before the canvas is made
          // current again.
          shown(accounts);
          Display.getDisplay(GameMidlet.instance).setCurrent(GameCore.canvas);
          awaitScreen(GameCore.class);
     }

     /**
      * Counts the shared menu's entries only while that menu is the active popup, else 0. Tests
      * use the count to tell menus apart: 3 for the start menu, 13 for the game's main menu, 4 for
      * the scene's menu, 8 for the map's menu.
      */
     private static int entries() throws Exception {
          Vector items = (Vector) Emulator.field(GameCore.menu, "items");
          // A missing item vector also counts as 0, so a wait keeps polling until the menu is
          // built.
          return GameCore.activePopup == GameCore.menu && items != null ? items.size() : 0;
     }

     @Test
     public void logInReachesTheGameAndLogOutReturnsToTheStartMenu() throws Exception {
          play();
          // The player id comes from the server's answer to the demo login.
          assertTrue(GameMidlet.player.id == 1001);
          // Its arrows, around the widest label, fit the screen.
          assertTrue((Integer) Emulator.field(GameCore.menu, "maxItemWidth") + 28 <= GameCore.width);
          // Entry 8 of the game's main menu logs out; the start menu's three entries show that the
          // session ended.
          Emulator.choose(GameCore.canvas, 8);
          Emulator.await("the start menu", () -> entries() == 3);
     }

     @Test
     public void logInWithoutServerShowsTheConnectionMessage() throws Exception {
          // A server socket opened on port 0 and closed at once yields a port number that nothing
          // listens on any more, so the login's connection is refused.
          java.net.ServerSocket closed = new java.net.ServerSocket(0);
          closed.close();
          // The game reads this property when it connects; every login helper that needs the
          // GameServer sets it again, since this test leaves it pointing at the closed port.
          System.setProperty("game.server", "127.0.0.1:" + closed.getLocalPort());
          logIn("demo", "demo");
          // The popup is the offline error followed by the retry hint.
          awaitPopup(Texts.errorOffline + Texts.errorRetry);
     }

     @Test
     public void refusedLoginInTheGameLogsOut() throws Exception {
          play();
          // Entry 12 of the game's main menu opens an account list while still in the game; the
          // login from it uses a wrong password.
          Emulator.choose(GameCore.canvas, 12);
          logInFromTheChosenList("demo", "sai");
          awaitPopup("Sai tên đăng nhập hoặc mật khẩu.");
          // The refused login must also close the socket, not only show its message.
          assertTrue(!SocketManager.getInstance().connected);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          // After the message closes, the left soft key (-6) brings the start menu's three entries
          // back.
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the start menu", () -> entries() == 3);
     }

     /**
      * Empties the auto-chat text, starts the rotator, lets it run three and a half seconds with
      * nothing to send, then stops it.
      */
     @Test
     public void autoChatTextIsEditedAndAnEmptyOneSendsNothingUntilStopped() throws Exception {
          // Settings entry 1 opens the auto-chat menu titled by the second menu label.
          fromSettings(1);
          awaitPopup(Texts.menuLabels[1]);
          Emulator.choose(GameCore.canvas, 0);
          TextBox box = (TextBox) awaitScreen(TextBox.class);
          box.setString("");
          // The editor that handles the TextBox's OK is the action of the menu item just chosen.
          Object editor = ((MenuItem) Emulator.field(GameCore.menu, "item")).action;
          command(editor, "okCommand", box);
          // The text is stored right after the OK, which is why the source is read without a wait.
          assertTrue("".equals(TipsRotator.source));
          awaitScreen(GameCore.class);
          fromSettings(1);
          awaitPopup(Texts.menuLabels[1]);
          Emulator.choose(GameCore.canvas, 1);
          awaitPopup(Texts.tipsStatus);
          // Gives the running rotator time to go through its turns with the empty text before it
          // is stopped.
          Thread.sleep(3500);
          fromSettings(1);
          awaitPopup(Texts.menuLabels[1]);
          Emulator.choose(GameCore.canvas, 1);
          // Choosing entry 1 again while the rotator runs stops it, and only then does the stopped
          // message show.
          Emulator.await("the stop", () -> !TipsRotator.active);
          awaitPopup(Texts.tipsStopped);
     }

     @Test
     public void helperInfoOpensItsLinkAndAboutPage() throws Exception {
          fromSettings(3);
          // The prompt's text only has to start with the prefix, since the info that follows may
          // vary.
          Emulator.await("the info prompt", () -> GameCore.activePopup == GameCore.menu
                    && Emulator.popupText(GameCore.menu).startsWith(Texts.infoPrefix));
          // The notice count is taken before the link opens, so any later message proves that the
          // platform request was raised.
          int before = notices.size();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // The link menu is recognised as the shared menu showing a text that no longer starts
          // with the info prefix.
          Emulator.await("the link menu", () -> GameCore.activePopup == GameCore.menu
                    && !Emulator.popupText(GameCore.menu).startsWith(Texts.infoPrefix));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the platform request", () -> notices.size() > before);
          fromSettings(1);
          awaitPopup(Texts.menuLabels[1]);
          Emulator.choose(GameCore.canvas, 2);
          // Entry 2 of the auto-chat menu shows the about page: its title and text on two lines.
          awaitPopup(Texts.infoTitle + "\n" + Texts.infoText);
     }

     @Test
     public void tickerStaysLockedWithoutItsResource() throws Exception {
          // Settings entry 0 opens the helper menu, whose title is empty.
          fromSettings(0);
          awaitPopup("");
          // The half second lets any ticker start work run; after it the resource check has run
          // and no sprite has been loaded.
          Thread.sleep(500);
          assertTrue(ResourceVerifier.verified);
          assertTrue(GameCore.sprites.isEmpty());
     }

     @Test
     public void soundEntrySendsAndShowsTheSettingsAgain() throws Exception {
          play();
          // Entry 9 of the game's main menu opens the settings; entry 6 there is the sound entry.
          Emulator.choose(GameCore.canvas, 9);
          awaitPopup(Strings.ITEM_SETTINGS);
          // The items vector is kept by reference: a different vector after the choice shows that
          // the settings were built again and shown anew.
          Object shown = Emulator.field(GameCore.menu, "items");
          Emulator.choose(GameCore.canvas, 6);
          Emulator.await("the settings again", () -> Emulator.field(GameCore.menu, "items") != shown);
          awaitPopup(Strings.ITEM_SETTINGS);
          // MUSIC 1 must reach the server exactly once for the one choice.
          Emulator.await("the request", () -> received("MUSIC 1") == 1);
     }

     /**
      * Builds a new vector and new actions for each showMenu call, so that no menu shares its
      * entries with an earlier one.
      */
     private static Vector twoEntries() {
          Vector items = new Vector();
          items.addElement(new MenuItem("a", new MessageAction("A")));
          items.addElement(new MenuItem("b", new MessageAction("B")));
          return items;
     }

     @Test
     public void menuMovesByKeysAndChoosesByPointer() throws Exception {
          synchronized (GameCore.keyStates) {
               GameCore.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // Stepping away and back chooses the first entry's own action.
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("A");
          synchronized (GameCore.keyStates) {
               GameCore.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // LEFT from the first entry wraps around to the last, so FIRE now chooses "B".
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("B");
          synchronized (GameCore.keyStates) {
               GameCore.showMenu("T", twoEntries());
          }
          awaitPopup("T");
          // The tap lands 2 pixels inside a band that starts padding + 18 * scale - 4 above the
          // popup's bottom edge. With y 100, height 80, padding 6 and scale 1 the tap is at 100 +
          // 80 - 20 + 2 = 162, and a tap there chooses the current entry, the first.
          int y = (Integer) Emulator.field(GameCore.menu, "y") + (Integer) Emulator.field(GameCore.menu, "height")
                    - ((Integer) Emulator.field(GameCore.menu, "padding") + 18 * GameView.scale - 4) + 2;
          Emulator.tap(GameCore.canvas, GameCore.screenCenterX, y);
          awaitPopup("A");
     }

     @Test
     public void messageClosesByItsEntryAndBackGoesBack() throws Exception {
          synchronized (GameCore.keyStates) {
               // A plain message is closed by its only entry, so FIRE on it leaves no popup.
               GameCore.showMessage("m");
          }
          awaitPopup("m");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          synchronized (GameCore.keyStates) {
               // An entry built with an int code and no action; the right soft key (-7) then goes
               // back and closes the menu without choosing it.
               GameCore.showMenu("T", new Vector(java.util.Arrays.asList(new MenuItem("a", -1))));
          }
          awaitPopup("T");
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("closed", () -> GameCore.activePopup == null);
     }

     @Test
     public void clockShowsTimeAndGreeting() throws Exception {
          // Settings entry 0 is the helper menu (empty title); its entry 1 shows the clock.
          fromSettings(0);
          awaitPopup("");
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the clock", () -> GameCore.activePopup == GameCore.menu
                    && Emulator.popupText(GameCore.menu).matches("\\d+:\\d+:\\d+\n.+"));
          String text = Emulator.popupText(GameCore.menu);
          boolean greeted = false;
          // The greeting must be one of the texts in Texts.greetings; which one depends on the
          // time of day.
          for (int i = 0; i < Texts.greetings.length; i++) {
               greeted |= text.endsWith(Texts.greetings[i]);
          }
          assertTrue(text, greeted);
     }

     /** Logs in to the stand-in server, in the start area: its menu opens the game's main menu. */
     private static void play() throws Exception {
          // Points the game at the GameServer before the login, undoing any earlier test that
          // changed the property.
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("demo", "demo");
          area(0);
          // From the start area the right soft key opens the scene's menu (4 entries); FIRE on its
          // first entry opens the game's main menu (13 entries).
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the game's main menu", () -> entries() == 13);
     }

     /** Logs in to the stand-in server, in the start area, and leaves it: the world map shows, with no popup over it. */
     private static TileMapScreen map() throws Exception {
          // Same login as play(), but the player leaves by the vehicle so that the world map is
          // the screen.
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("demo", "demo");
          area(0);
          depart();
          try {
               // The map alone is not enough: a popup shown over it would take the keys of the
               // test that follows.
               Emulator.await("the world map", () -> GameCore.currentScreen instanceof TileMapScreen && GameCore.activePopup == null);
          } catch (AssertionError e) {
               throw new AssertionError(e.getMessage() + ", not " + (GameCore.activePopup == null ? "none" : Emulator.popupText(GameCore.menu)));
          }
          return (TileMapScreen) GameCore.currentScreen;
     }

     /** Logs in, opens the settings from the game's main menu and chooses their entry. */
     private static void fromGameSettings(int entry) throws Exception {
          // Each call logs in anew, so tests that start here begin with a fresh session.
          play();
          Emulator.choose(GameCore.canvas, 9);
          awaitPopup(Strings.ITEM_SETTINGS);
          Emulator.choose(GameCore.canvas, entry);
     }

     /** Logs in and chooses the entry of the helper's menu (the game's settings, entry 0). */
     private static void fromHelperMenu(int entry) throws Exception {
          // Entry 0 of the game's settings is the helper's menu, recognised by its empty title.
          fromGameSettings(0);
          awaitPopup("");
          Emulator.choose(GameCore.canvas, entry);
     }

     /** How many frames the server has received whose readable form starts so. */
     private static int received(String start) {
          // Counts prefixes, not whole frames: "USE " with its space counts "USE 302, 0" but not
          // "USE_STORED 100" or "USE_ON ...", and "LOG " counts every chat line.
          int count = 0;
          // Iterates while holding the list's own monitor, as the serving thread may be adding
          // frames at the same time.
          synchronized (server.received) {
               for (String line : server.received) {
                    count += line.startsWith(start) ? 1 : 0;
               }
          }
          return count;
     }

     @Test
     public void fixedRequestReachesTheServer() throws Exception {
          play();
          // Entry 6 of the game's main menu sends its one fixed request, REST with the values
          // shown.
          Emulator.choose(GameCore.canvas, 6);
          Emulator.await("the request", () -> received("REST 10000, 0") == 1);
     }

     @Test
     public void statusWatcherAsksForTheStateUntilItIsThePlayersThenStops() throws Exception {
          // Entry 2 of the game's settings opens the options menu; its entry 0 starts the watcher.
          fromGameSettings(2);
          awaitPopup(Texts.optionsTitle);
          Emulator.choose(GameCore.canvas, 0);
          awaitPopup(Texts.watchStarted);
          // The watcher stops by itself once the state it asks for belongs to the player, which
          // the two STATE 101 requests and the session's unit id confirm.
          awaitPopup(Texts.watchStopped);
          assertTrue(Protocol.session.unitId == GameMidlet.player.id && received("STATE 101") == 2);
     }

     @Test
     public void selectionModeIsCopiedToTheSession() throws Exception {
          // The mode is set before logging in; entry 0 of the helper menu must copy it into the
          // session.
          HelpText.selection.mode = 3;
          fromHelperMenu(0);
          Emulator.await("the copy", () -> GameMidlet.session.mode == 3);
     }

     /** Asks the helper to repeat its chat line, typing the count into the game's prompt. */
     private static void repeat(String count) throws Exception {
          fromHelperMenu(2);
          // The game's own input dialog is a screen inside the canvas, not an LCDUI TextBox, so
          // its field is set directly.
          Emulator.await("the prompt", () -> GameCore.currentScreen == GameCore.inputDialog);
          GameCore.inputDialog.input.setString(count);
          // The left soft key (-6) confirms the prompt.
          Emulator.key(GameCore.canvas, -6);
     }

     @Test
     public void chatLineGoesOutTheChosenNumberOfTimesFromOneToTen() throws Exception {
          // A count of 3 sends the chat line three times; the LOG frame carries the text in
          // quotes.
          repeat("3");
          Emulator.await("three chat lines", () -> received("LOG \"" + Texts.repeatTexts[3] + "\"") == 3);
          // The result message is the text before the count, the count itself, then the text after
          // it.
          awaitPopup(Texts.repeatTexts[4] + 3 + Texts.repeatTexts[5]);
          // 0, 11 and an empty entry all fall outside 1 to 10 and get the same refusal,
          // repeatTexts[1].
          repeat("0");
          awaitPopup(Texts.repeatTexts[1]);
          repeat("11");
          awaitPopup(Texts.repeatTexts[1]);
          repeat("");
          awaitPopup(Texts.repeatTexts[1]);
          // The refused counts add no LOG frame: the total is still the three from the first run.
          assertTrue(received("LOG ") == 3);
     }

     @Test
     public void resetSetsStateEightAndDropsTheSessionButStaysConnected() throws Exception {
          play();
          // Any non-null object stands for a kept session; the reset must set it back to null.
          SessionStore.getInstance().session = new Object();
          // Entry 7 of the game's main menu resets: the MIDlet's state becomes 8 and the socket
          // stays open, so the game goes on.
          Emulator.choose(GameCore.canvas, 7);
          Emulator.await("the reset", () -> GameMidlet.state == 8 && SessionStore.getInstance().session == null);
          assertTrue(SocketManager.getInstance().connected);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the game's main menu", () -> entries() == 13);
          // Logging out afterwards still works from the same connection.
          Emulator.choose(GameCore.canvas, 8);
          Emulator.await("the start menu after log out", () -> entries() == 3);
     }

     @Test
     public void helperLogOutShowsTheStartMenu() throws Exception {
          // Entry 5 of the helper menu logs out: the start menu shows and the socket is closed.
          fromHelperMenu(5);
          Emulator.await("the start menu", () -> entries() == 3);
          assertTrue(!SocketManager.getInstance().connected);
     }

     @Test
     public void rightSoftKeyLeavesTheModeOnlyAfterItsConfirm() throws Exception {
          play();
          // The first right soft key closes the game's main menu that play() left open; the second
          // opens the menu that leaves the mode.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("its two entries", () -> entries() == 2);
          // Entry 1 asks to leave; only FIRE on the confirm that follows sends MODE 0.
          Emulator.choose(GameCore.canvas, 1);
          awaitPopup(Strings.resumeLabel);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the mode request", () -> received("MODE 0") == 1 && GameCore.activePopup == null);
          // The left soft key still opens the game's main menu.
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the game's main menu", () -> entries() == 13);
     }

     @Test
     public void serverFormSendsTheNameChosenFromItsList() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          // The server's script answers this login with its choice popup, then a second list; both
          // choices go into the one CHOICE frame.
          logIn("test", "test");
          awaitPopup("Chọn");
          Emulator.choose(GameCore.canvas, 1);
          awaitPopup("");
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the choice", () -> received("CHOICE 2, 3, false, 2") == 1);
     }

     @Test
     public void serverTextMessageIsSentAfterItsConfirm() throws Exception {
          // A temporary file stands as the outbox; the game writes each text message there as one
          // line, address and body.
          java.io.File outbox = java.io.File.createTempFile("sms", ".txt");
          System.setProperty("sms.outbox", outbox.getPath());
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("sms", "sms");
          // The confirm quotes the message and its number from the server's request; FIRE sends
          // it.
          awaitPopup("Gửi tin nhắn MUA 1 đến 8088?");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.smsSent);
          // The outbox line joins the address and the body with ", ".
          assertTrue(java.nio.file.Files.readAllLines(outbox.toPath()).get(0).equals("sms://8088, MUA 1"));
     }

     @Test
     public void serverLinkGoesToThePlatformAfterItsConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("web", "web");
          awaitPopup("Mở trang trợ giúp?");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // The opened link appears in the notices through the platform request, after the
          // confirm.
          Emulator.await("the platform request", () -> notices.toString().contains("http://localhost/help"));
     }

     @Test
     public void quantityAskedByTheServerIsBoughtAndOneNotANumberBuysNone() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          // Two logins to the same script: one types a number, one types a dash.
          for (String typed : new String[] {"3", "-"}) {
               logIn("buy", "buy");
               Emulator.await("the question", () -> GameCore.currentScreen == GameCore.inputDialog);
               GameCore.inputDialog.input.setString(typed);
               Emulator.key(GameCore.canvas, -6);
               // Waits for the prompt to close before the next login starts over.
               Emulator.await("the prompt closed", () -> GameCore.currentScreen != GameCore.inputDialog);
          }
          // A number bought 3; text that is not a number bought 0 and still sent the request.
          Emulator.await("3 bought, then none", () -> received("PURCHASE 302, 1, 3") == 1 && received("PURCHASE 302, 1, 0") == 1);
     }

     @Test
     public void offerSendsTheTierChosen() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("offer", "offer");
          // The offer comes as a three-entry menu; entry 1 is the second tier.
          Emulator.await("the offer", () -> entries() == 3);
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the tier chosen", () -> received("PURCHASE 301, 2, 1") == 1);
     }

     /** Logs in with the login and waits for the page of the item screen that the server sends after the start state. */
     private static void page(String login, String first) throws Exception {
          // The login and password are the same word, which picks the script's answer; the item
          // screen's info lines must name the expected first entry.
          logIn(login, login);
          // The wait needs both the item screen and its first entry, since the server sends the
          // page only after the start state.
          Emulator.await("the page", () -> GameCore.currentScreen == MessageBox.getInstance() && itemLines().contains(first));
     }

     @Test
     public void itemCommandsUseASkillAnItemAndTradeAfterTheConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          // Each of the three logins gets its own page; FIRE on a skill asks first, then uses it.
          page("skill", "Kiếm gỗ");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.useSkillLabel);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the skill", () -> received("SKILL 1009, 301") == 1);
          // FIRE on a usable item sends USE at once, with no confirm.
          page("use", "Áo thun");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("used", () -> received("USE 300, 0") == 1);
          page("trade", "Áo thun");
          // The trade entry is the second cell; its confirm quotes the item to trade.
          stepTo(1);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Đổi bánh mì?");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("traded", () -> received("PLACE 2, 4, 1") == 1);
     }

     @Test
     public void leftSoftKeyChoosesOnAPageOfItemsAsFireDoes() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          page("skill", "Kiếm gỗ");
          // The count is taken first because another test sends the same skill frame.
          int skills = received("SKILL 1009, 301");
          // The left soft key (-6) on an item page opens the same confirm that FIRE opens.
          Emulator.key(GameCore.canvas, -6);
          awaitPopup(Strings.useSkillLabel);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the skill", () -> received("SKILL 1009, 301") == skills + 1);
     }

     @Test
     public void optionIsPickedAfterItsConfirm() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          page("pick", "Bên trái");
          // The option picked is the third cell; its confirm shows its name, and only the FIRE
          // after it sends PLACE.
          stepTo(2);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Bên phải");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("picked", () -> received("PLACE 3, 5, 2") == 1 && GameCore.activePopup == null);
     }

     /** Opens the game's main menu again with the left soft key and chooses its entry. */
     private static void fromMainMenu(int entry) throws Exception {
          // Closes any open popup first with the right soft key, so that the left soft key that
          // follows meets no popup.
          if (GameCore.activePopup != null) {
               Emulator.key(GameCore.canvas, -7);
               Emulator.await("closed", () -> GameCore.activePopup == null);
          }
          Emulator.key(GameCore.canvas, -6);
          // Thirteen entries show that the full main menu came, not the scene's menu.
          Emulator.await("the game's main menu", () -> entries() == 13);
          Emulator.choose(GameCore.canvas, entry);
     }

     /** The labels of the icon grid, once it shows that many entries. */
     private static String grid(int count) throws Exception {
          // The icon grid is the layout engine shown as popup; the wait also needs the number of
          // cells the caller expects.
          Emulator.await(count + " cells", () -> GameCore.activePopup == GameCore.layoutEngine
                    && ((Vector) Emulator.field(GameCore.layoutEngine, "items")).size() == count);
          // Labels are joined with a ";" after each, so two cells "a" and "b" give "a;b;", which
          // tests compare whole or by prefix.
          String labels = "";
          for (Object item : (Vector) Emulator.field(GameCore.layoutEngine, "items")) {
               labels += ((MenuItem) item).label + ";";
          }
          return labels;
     }

     @Test
     public void fullCarePassWithAndWithoutHealingIsLockedWithoutItsResource() throws Exception {
          play();
          // The locked message is built from six text parts in this order.
          String locked = Texts.errorStart + Texts.errorBusy + Texts.errorMid + Texts.errorOffline + Texts.errorRetry + Texts.errorEnd;
          // Entries 0 and 1 of the main menu both stop at the lock and show the same message.
          Emulator.choose(GameCore.canvas, 0);
          awaitPopup(locked);
          fromMainMenu(1);
          awaitPopup(locked);
     }

     /** How many farm requests the server has received. */
     private static int farmRequests() {
          // Sums six prefixes; since these are prefixes, "BUY" also counts any frame starting with
          // BUY_STAGE.
          return received("ORDER") + received("FEED") + received("SLOT_ITEM") + received("COLLECT") + received("HARVEST") + received("BUY");
     }

     @Test
     public void lockedHelpersStopAtTheGateWithoutAFrame() throws Exception {
          play();
          // Any farm frame sent during the test would raise this total; the gate must keep it
          // unchanged.
          int before = farmRequests();
          // Entries 1 to 4 of the main menu entry 2's grid. Entries 2 and 4 open a second grid (3
          // and 14 cells) whose entry 0 is chosen; the others close at once.
          for (int entry = 1; entry <= 4; entry++) {
               fromMainMenu(2);
               grid(5);
               Emulator.choose(GameCore.canvas, entry);
               if (entry == 2) {
                    grid(3);
                    Emulator.choose(GameCore.canvas, 0);
               } else if (entry == 4) {
                    grid(14);
                    Emulator.choose(GameCore.canvas, 0);
               }
               Emulator.await("closed", () -> GameCore.activePopup == null);
          }
          // Entries 0 to 2 of the other grid each close it without sending anything.
          for (int entry = 0; entry <= 2; entry++) {
               fromMainMenu(3);
               grid(5);
               Emulator.choose(GameCore.canvas, entry);
               Emulator.await("closed", () -> GameCore.activePopup == null);
          }
          fromMainMenu(3);
          grid(5);
          // Entry 4 opens a four-cell grid; its entry 3 is the last helper tried.
          Emulator.choose(GameCore.canvas, 4);
          grid(4);
          Emulator.choose(GameCore.canvas, 3);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          fromMainMenu(4);
          // A half second lets any frame that entry 4 might send reach the server before the count
          // is checked.
          Thread.sleep(500);
          assertTrue(farmRequests() == before && GameCore.activePopup == null);
     }

     @Test
     public void chooserSowingAndFilterGridsListTheFarmsItemsAndAnimals() throws Exception {
          play();
          fromMainMenu(2);
          grid(5);
          Emulator.choose(GameCore.canvas, 2);
          // The chooser grid lists three items, each with its amount in brackets.
          assertTrue(grid(3).equals("Thuốc bổ(20);Thuốc trừ sâu(20);Thuốc diệt cỏ(20);"));
          fromMainMenu(2);
          grid(5);
          Emulator.choose(GameCore.canvas, 4);
          assertTrue(grid(14).startsWith("Nước tưới(20);Phân bón(20);"));
          // Paints the fourteen-cell grid once under the lock, so that drawing it with all its
          // entries is run as well.
          synchronized (GameCore.keyStates) {
               GameCore.layoutEngine.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
          fromMainMenu(3);
          grid(5);
          Emulator.choose(GameCore.canvas, 4);
          // The filter grid shows descriptions 0, 1, 2 and 4, so description 3 is left out.
          assertTrue(grid(4).equals(Texts.filterDescriptions[0] + ";" + Texts.filterDescriptions[1] + ";" + Texts.filterDescriptions[2] + ";" + Texts.filterDescriptions[4] + ";"));
          // Items that no definition names are listed blank, and the game goes on.
          GameState.itemTypes = new ItemType[0];
          fromMainMenu(2);
          grid(5);
          Emulator.choose(GameCore.canvas, 2);
          assertTrue(grid(3).equals("(20);(20);(20);"));
          // More than two frames after the grid shows prove that the game loop did not stop on the
          // nameless items.
          int frame = GameCore.frameCount;
          Emulator.await("frames", () -> GameCore.frameCount > frame + 2);
     }

     @Test
     public void plotResetSendsOneValuePerPlotWithTheSessionId() throws Exception {
          play();
          fromMainMenu(2);
          grid(5);
          Emulator.choose(GameCore.canvas, 0);
          awaitPopup(Texts.resetDone);
          // Three SET_VALUE frames carry the session id 5003, one per plot, and one of them
          // carries the values 2 and 100.
          Emulator.await("a value per plot", () -> received("SET_VALUE 5003, ") == 3 && received("SET_VALUE 5003, 2, 100") == 1);
     }

     @Test
     public void saveSendsTheFarmOwner() throws Exception {
          play();
          // Entry 5 of the main menu saves, naming the farm's owner.
          fromMainMenu(5);
          Emulator.await("the save", () -> received("SAVE 5001") == 1);
     }

     @Test
     public void foodEntryIsAdded() throws Exception {
          // The size is taken first because the helper menu's entry 3 appends one food entry on
          // each run.
          int before = HelpText.items.size();
          fromHelperMenu(3);
          Emulator.await("the food entry", () -> HelpText.items.size() == before + 1);
     }

     /** Where a tap lands on the map's spot. */
     private static int[] spotPoint(TileMapScreen map, int index) throws Exception {
          // The tap goes to the middle of the spot's tile across and 28 * scale pixels above its
          // top edge, both moved by the map's scroll. With tileSize 16, spot.x 3, offsetX 0 and
          // scrollX 10, x = 0 + 48 + 8 - 10 = 46.
          LevelSpot spot = (LevelSpot) map.spots.elementAt(index);
          int size = (Byte) Emulator.field(map, "tileSize");
          return new int[] {map.offsetX + spot.x * size + size / 2 - TileMapScreen.scrollX,
                    map.offsetY + spot.y * size - 28 * GameView.scale - TileMapScreen.scrollY};
     }

     @Test
     public void mapSelectionMovesByKeysAndTapsAndADragScrolls() throws Exception {
          TileMapScreen map = map();
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("spot 1", () -> map.selectedIndex == 1);
          // Lets the map finish reacting to the key before the tap.
          Thread.sleep(500);
          int[] point = spotPoint(map, 0);
          Emulator.tap(GameCore.canvas, point[0], point[1]);
          Emulator.await("spot 0", () -> map.selectedIndex == 0);
          // Tapping a spot only selects it; no popup may open.
          Emulator.await("no popup", () -> GameCore.activePopup == null);
          int x = TileMapScreen.scrollX;
          // The drag runs along a row 10 pixels above the bottom of the content area.
          int y = GameCore.contentHeight - 10;
          // Pressed at 150, dragged to 90, released at 90: a 60-pixel drag to the left must scroll
          // the map 60 to the right.
          Emulator.press(GameCore.canvas, "pointerPressed", 150, y);
          // The pauses let each pointer event be handled before the next one.
          Thread.sleep(150);
          Emulator.press(GameCore.canvas, "pointerDragged", 90, y);
          Thread.sleep(150);
          Emulator.press(GameCore.canvas, "pointerReleased", 90, y);
          Emulator.await("the scroll", () -> TileMapScreen.scrollX == x + 60);
     }

     /** The banner of the scene's entry that area() saw last. */
     private static BannerAnimation entered;

     /**
      * The area scene of the area, once the area's answer has entered it anew (a new banner, started:
      * the answer sets the area before it enters the scene) and the vehicle has brought the player.
      */
     private static AreaScene area(int area) throws Exception {
          // The scene is a single instance that each area reuses, so one new banner is what tells
          // a new entry apart from the last.
          AreaScene scene = AreaScene.getInstance();
          // Waits for all of these at once: the scene shown, a banner other than the one seen last
          // and already started (timer not 0), the area wanted, no popup, and no banner animation
          // still running.
          Emulator.await("the area " + area, () -> GameCore.currentScreen == scene && scene.banner != entered && (Integer) Emulator.field(scene.banner, "timer") != 0
                    && scene.area == area && GameCore.activePopup == null && !BannerAnimation.active);
          // Keeps this banner so that the next call waits for a later entry, even into the same
          // area.
          entered = scene.banner;
          return scene;
     }

     @Test
     public void travelOpensTheSpotsAreaAndTheVehicleLeavesForTheMap() throws Exception {
          TileMapScreen map = map();
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("spot 1", () -> map.selectedIndex == 1);
          // The left soft key travels to the selected spot; the request is COMMAND 9 with the
          // spot's index.
          Emulator.key(GameCore.canvas, -6);
          AreaScene scene = area(1);
          // The area's answer fills the scene with two players and two objects.
          assertTrue(received("COMMAND 9, 1") > 0 && scene.players.size() == 2 && scene.objects.size() == 2);
          // One paint under the lock runs the scene's drawing with all its actors.
          synchronized (GameCore.keyStates) {
               scene.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
          // Counts departures first; leaving from the scene's menu must add exactly one EVENT 8.
          int departures = received("EVENT 8");
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the world map", () -> GameCore.currentScreen == map && GameCore.activePopup == null);
          assertTrue(received("EVENT 8") == departures + 1);
          // From the map reached again, LEFT must select spot 7, which travels to the farm with
          // COMMAND 10.
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.await("spot 7", () -> map.selectedIndex == 7);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the farm", () -> GameCore.currentScreen == FarmScreen.getInstance());
          assertTrue(received("COMMAND 10, 7") > 0);
     }

     /** Taps the action grid's entry, once the grid shows and has slid into place. */
     private static void gridEntry(int index) throws Exception {
          // The grid is one instance; its cell positions are read from its fields after it has
          // slid into place.
          ListScreen grid = ListScreen.getInstance();
          Emulator.await("the grid", () -> GameCore.currentScreen == grid);
          Thread.sleep(500);
          // The cell's x comes from its own entry in itemX, its row from index / columns. With
          // columns 4 and index 6, the tap is at itemX[6] + offsetX + size / 2 across and offsetY
          // + stride + size / 2 down.
          int columns = (Integer) Emulator.field(grid, "columns");
          int size = (Integer) Emulator.field(grid, "itemSize");
          Emulator.tap(GameCore.canvas, ((short[]) Emulator.field(grid, "itemX"))[index] + (Integer) Emulator.field(grid, "offsetX") + size / 2,
                    (Integer) Emulator.field(grid, "offsetY") + index / columns * (Integer) Emulator.field(grid, "stride") + size / 2);
     }

     /** Taps the actor in the area scene. */
     private static void tapActor(Actor actor) throws Exception {
          // Converts the actor's units to pixels with unitSize and moves them by the camera; the 2
          // extra pixels put the tap just inside the actor's top-left corner.
          Emulator.tap(GameCore.canvas, actor.x * Actor.unitSize - Camera2.getInstance().x + 2, actor.y * Actor.unitSize - Camera2.getInstance().y + 2);
     }

     /** Logs in: the area scene of the start area. */
     private static AreaScene startArea() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          // Fresh login each time, so the scene is the start area's and the selection is empty.
          logIn("demo", "demo");
          return area(0);
     }

     @Test
     public void gridEntersTheOwnPlace() throws Exception {
          startArea();
          // The members are cleared so that only the snapshot sent on entering the own place can
          // fill them again.
          GameState.members.removeAllElements();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Cell 3 of the action grid enters the player's own place, which comes as area -1.
          gridEntry(3);
          area(-1);
          Emulator.await("the farm snapshot with it", () -> GameState.members.size() > 0);
          // The ENTER request names the player's own id.
          assertTrue(received("ENTER " + GameMidlet.player.id) > 0);
     }

     /** Moves the home editor's cursor to the cell, a key a frame. */
     private static void cursorTo(int col, int row) throws Exception {
          ScreenManager board = ScreenManager.getInstance();
          // Moves along x first, then along y, one key per step, each time waiting until the
          // cursor has moved. A key that does not move it makes the wait fail instead of looping.
          while ((Integer) Emulator.field(board, "cursorX") != col || (Integer) Emulator.field(board, "cursorY") != row) {
               int x = (Integer) Emulator.field(board, "cursorX");
               int y = (Integer) Emulator.field(board, "cursorY");
               Emulator.key(GameCore.canvas, x < col ? Canvas.RIGHT : x > col ? Canvas.LEFT : y < row ? Canvas.DOWN : Canvas.UP);
               // x and y are copied into fresh locals each turn because the lambda can only use
               // effectively final values.
               Emulator.await("the cursor moved", () -> (Integer) Emulator.field(board, "cursorX") != x || (Integer) Emulator.field(board, "cursorY") != y);
          }
     }

     /** Opens the home editor's menu and chooses its entry. */
     private static void homeMenu(int entry) throws Exception {
          // The editor's menu opens with the left soft key and is recognised by its first home
          // label.
          Emulator.key(GameCore.canvas, -6);
          awaitPopup(Strings.homeLabels[0]);
          Emulator.choose(GameCore.canvas, entry);
     }

     @Test
     public void homePieceIsAddedMovedButNotOntoATakenCellRemovedAndTheEditingStartsOver() throws Exception {
          startArea();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          gridEntry(3);
          area(-1);
          // The own place's answer brings two home pieces.
          Emulator.await("the home's pieces", () -> ScreenManager.pieces.size() == 2);
          Emulator.key(GameCore.canvas, -7);
          // In the own place the scene's menu has a fifth entry; entry 3 opens the home editor.
          Emulator.await("the scene's menu", () -> entries() == 5);
          Emulator.choose(GameCore.canvas, 3);
          Emulator.await("the editor", () -> GameCore.currentScreen == ScreenManager.getInstance());
          homeMenu(0);
          awaitPopup(Strings.homeLabels[1]);
          // The add submenu's entry 1 adds a piece on the player's cell.
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("added on the player's cell", () -> received("PIECE_ADD 21, 96, 96") == 1);
          cursorTo(5, 5);
          homeMenu(1);
          // Entry 1 of the editor's menu on a piece picks it up; the editor is then dragging it.
          Emulator.await("picked", () -> ScreenManager.dragging);
          cursorTo(5, 0);
          // Drops onto (5, 0) and (2, 2) are refused because those cells are taken; the piece
          // stays picked up until the free cell (5, 1).
          Emulator.key(GameCore.canvas, -6);
          cursorTo(2, 2);
          Emulator.key(GameCore.canvas, -6);
          cursorTo(5, 1);
          Emulator.key(GameCore.canvas, -6);
          // Only the drop on the free cell sends PIECE_MOVE, and it ends the dragging.
          Emulator.await("moved to the free cell", () -> received("PIECE_MOVE 10, 120, 120, 5, 1, 0") == 1 && !ScreenManager.dragging);
          cursorTo(2, 2);
          // Entry 2 of the editor's menu on (2, 2) removes the piece there.
          homeMenu(2);
          Emulator.await("removed", () -> received("PIECE_REMOVE 11, 48, 48") == 1);
          cursorTo(3, 3);
          // Picking on the empty cell (3, 3) starts the editing over: the cursor goes back to the
          // player's cell (4, 4), and no second move is sent.
          homeMenu(1);
          Emulator.await("the cursor back on the player's cell", () -> (Integer) Emulator.field(ScreenManager.getInstance(), "cursorX") == 4
                    && (Integer) Emulator.field(ScreenManager.getInstance(), "cursorY") == 4);
          assertTrue(received("PIECE_MOVE") == 1);
     }

     @Test
     public void interactKeyJoinsTheSelectedObjectAndTheGridActsOnTheSelectedPlayer() throws Exception {
          AreaScene scene = startArea();
          MapObject object = (MapObject) scene.objects.elementAt(0);
          tapActor(object);
          // Tapping an object selects it; FIRE then joins it instead of opening the action grid.
          Emulator.await("the object", () -> Config.selected == object);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the room list", () -> GameCore.currentScreen == RoomListScreen.getInstance() && received("JOIN 1") > 0);
          // A tap on the bottom middle of the screen leaves the room list and returns to the start
          // area.
          Emulator.tap(GameCore.canvas, GameCore.width / 2, GameCore.height - 2);
          area(0);
          UnitCard other = (UnitCard) scene.players.elementAt(1);
          // The tap on the player must not be taken by a popup left from the area's entry.
          Emulator.await("no popup", () -> GameCore.activePopup == null);
          tapActor(other);
          Emulator.await("the player", () -> HelpText.selectedUnit == other);
          // Kind 4 before any target (kind 15) in this area leaves the player where he is.
          int x = GameMidlet.player.x, y = GameMidlet.player.y;
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          gridEntry(0);
          Emulator.await("the scene", () -> GameCore.currentScreen == scene);
          // The player's position is read under the lock so that the game loop does not move him
          // halfway through the check.
          synchronized (GameCore.keyStates) {
               assertTrue(GameMidlet.player.x == x && GameMidlet.player.y == y);
          }
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          gridEntry(1);
          // Grid cell 1 makes the tapped player the target: the world's point takes his position.
          Emulator.await("the target", () -> GameMidlet.world.x == other.x && GameMidlet.world.y == other.y);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // With a target set, cell 0 walks the player to it.
          gridEntry(0);
          Emulator.await("the walk to it", () -> GameMidlet.player.x == other.x && GameMidlet.player.y == other.y);
     }

     @Test
     public void playersListUsesAnItemOnTheTappedPlayerAndChoosesItAsTarget() throws Exception {
          // The second player in the start area is another player, the one tapped here.
          UnitCard other = (UnitCard) startArea().players.elementAt(1);
          tapActor(other);
          Emulator.await("the player", () -> HelpText.selectedUnit == other && HelpText.current == other);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Cell 6 of the action grid opens the tapped player's list of ten entries.
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ListScreen.getInstance(), "items")).size() == 10);
          // Entry 7 uses an item on him; the frame names the item and his id.
          gridEntry(7);
          awaitMessage("USE_ON 10, 2002");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ListScreen.getInstance(), "items")).size() == 10);
          // Entry 9 makes him the target; the message echoes the TARGET frame.
          gridEntry(9);
          awaitPopup("TARGET 12, 1006");
     }

     /** Taps the player in the scene and chooses the entry of his list (the grid's kind 3). */
     private static void playersEntry(UnitCard player, int entry) throws Exception {
          // Waits for the scene with no popup, so that the tap reaches the player and not a menu.
          Emulator.await("no popup", () -> GameCore.activePopup == null && GameCore.currentScreen instanceof AreaScene);
          tapActor(player);
          Emulator.await("the player", () -> HelpText.selectedUnit == player);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          gridEntry(6);
          Emulator.await("its list", () -> ((Vector) Emulator.field(ListScreen.getInstance(), "items")).size() == 10);
          // Each entry is tapped on the list's own grid, positioned as gridEntry reads it.
          gridEntry(entry);
     }

     /** The card shown in the item screen under the name, once painted. */
     private static UnitCard card(String name) throws Exception {
          MessageBox box = MessageBox.getInstance();
          // The item screen shows the card once its first title is the player's name.
          Emulator.await("the card of " + name, () -> GameCore.currentScreen == box && ((String[]) Emulator.field(box, "titles"))[0].equals(name));
          synchronized (GameCore.keyStates) {
               // Paints once under the lock before the card is read from the first entry of the
               // first page.
               box.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
          return (UnitCard) Emulator.field(((Vector[]) Emulator.field(box, "pages"))[0].elementAt(0), "card");
     }

     @Test
     public void detailsShowTheCardOfAnotherPlayerAndTheOwnOne() throws Exception {
          playersEntry((UnitCard) startArea().players.elementAt(1), 2);
          // The card shows the other player's id, and the own player's id is unchanged.
          assertTrue(card("Minh").playerId == 1006 && GameMidlet.player.playerId == 1001);
          // The right soft key closes the card so that the own player can be tapped in the scene.
          Emulator.key(GameCore.canvas, -7);
          playersEntry(GameMidlet.player, 2);
          assertTrue(card("Demo").playerId == GameMidlet.player.playerId);
     }

     @Test
     public void cardShowsItsLastLineWithinTheScreen() throws Exception {
          playersEntry((UnitCard) startArea().players.elementAt(1), 2);
          card("Minh");
          javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height);
          synchronized (GameCore.keyStates) {
               MessageBox.getInstance().paint(screen.getGraphics());
          }
          // Minh's card has five lines (name, attack, defence, his text, the status) from 40, 15 apart: the last one's band.
          int y = (Integer) Emulator.field(MessageBox.getInstance(), "top") + 100 * GameView.scale;
          int[] band = new int[GameCore.width * GameView.lineHeight];
          // Reads one band of lineHeight rows across the screen at that y.
          screen.getRGB(band, 0, GameCore.width, 0, y, GameCore.width, GameView.lineHeight);
          boolean drawn = false;
          for (int pixel : band) {
               // Alpha is masked off, so only a pixel whose colour differs from the first palette
               // colour counts as drawn.
               drawn |= (pixel & 0xFFFFFF) != (Primitives.palette[0] & 0xFFFFFF);
          }
          // The band must also end above the bottom margin, so that the line is within the screen
          // and not under the soft keys.
          assertTrue(drawn && y + GameView.lineHeight <= GameCore.height - GameCore.bottomMargin);
     }

     @Test
     public void cardOfAnotherPlayerActsOnHimWithEachOfHisMarkedItems() throws Exception {
          playersEntry((UnitCard) startArea().players.elementAt(1), 2);
          card("Minh");
          // FIRE on another player's card opens a menu titled by his name.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(GameCore.canvas, 0);
          // Entries 0 and 1 order with his two marked items, one frame each with his id, the item
          // and its slot.
          awaitMessage("ORDER_ITEM 2002, 300, 1");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(GameCore.canvas, 1);
          awaitPopup("ORDER_ITEM 2002, 301, 2");
     }

     @Test
     public void relationWithAnotherPlayerStartsAndStopsFromHisCardWhichStaysOpen() throws Exception {
          playersEntry((UnitCard) startArea().players.elementAt(1), 2);
          card("Minh");
          // The hint panel's state is kept to check that the relation entries do not change it.
          int page = HintPanel.getInstance().state;
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(GameCore.canvas, 2);
          // Entry 2 starts the relation; the message is the prefix, the separator and his name
          // with a full stop.
          awaitMessage(Strings.notifyPrefix + Strings.notifySeparator + "Minh.");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          Emulator.choose(GameCore.canvas, 3);
          // Entry 3 stops it; afterwards the card must still be shown with his name.
          Emulator.await("the stop", () -> received("ACTIVE 2002, false") == 1);
          card("Minh");
          assertTrue(received("ACTIVE 2002, true") == 1 && HintPanel.getInstance().state == page);
     }

     @Test
     public void ownCardWithdrawsTheChosenOffer() throws Exception {
          startArea();
          playersEntry(GameMidlet.player, 2);
          card("Demo");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Demo");
          // On the own card, entry 1 withdraws offer 2, and the card is shown again afterwards.
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the withdrawal", () -> received("CLOSE_OFFER 2") == 1 && GameCore.activePopup == null);
          card("Demo");
     }

     @Test
     public void twoValueFormsSendOnlyTwoDifferentChoices() throws Exception {
          playersEntry((UnitCard) startArea().players.elementAt(1), 2);
          card("Minh");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          // Entry 4 opens the trade form, a two-row OptionsMenu shown as a popup.
          Emulator.choose(GameCore.canvas, 4);
          OptionsMenu form = OptionsMenu.getInstance();
          Emulator.await("the trade form", () -> GameCore.activePopup == form);
          // OK with both rows still on the same choice sends nothing and keeps the form open.
          Emulator.key(GameCore.canvas, -6);
          // The pause gives a TRADE frame time to arrive if one were sent.
          Thread.sleep(300);
          assertTrue(GameCore.activePopup == form && received("TRADE") == 0);
          Emulator.key(GameCore.canvas, Canvas.DOWN);
          Emulator.await("its second row", () -> (Integer) Emulator.field(form, "selectedIndex") == 1);
          // RIGHT on the second row changes its choice, so the two values differ and OK sends
          // TRADE.
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the trade", () -> received("TRADE 300, 301") == 1 && GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Minh");
          // Entry 5 opens the transfer form on the same OptionsMenu instance; it must start again
          // on its first row.
          Emulator.choose(GameCore.canvas, 5);
          Emulator.await("the transfer form", () -> GameCore.activePopup == form);
          Emulator.await("its first row, a new form", () -> (Integer) Emulator.field(form, "selectedIndex") == 0);
          // Changing the first row's choice makes the two values differ, so OK sends TRANSFER.
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the transfer", () -> received("TRANSFER 302, 300") == 1 && GameCore.activePopup == null);
     }

     @Test
     public void poseGridSendsTheChosenPose() throws Exception {
          startArea();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Cell 5 of the action grid opens the nine poses.
          gridEntry(5);
          Emulator.await("the poses", () -> GameCore.currentScreen == ListScreen.getInstance()
                    && ((Vector) Emulator.field(ListScreen.getInstance(), "items")).size() == 9);
          gridEntry(4);
          Emulator.await("the pose", () -> received("UNIT_COMMAND 19, 8") == 1);
          // The message echoes the pose frame after it is sent.
          awaitPopup("UNIT_COMMAND 19, 8");
     }

     @Test
     public void castLineRunsAndItsCatchComesBack() throws Exception {
          AreaScene scene = startArea();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the grid", () -> GameCore.currentScreen == ListScreen.getInstance());
          // The cast is the last cell of the action grid, whatever its size.
          gridEntry(((Vector) Emulator.field(ListScreen.getInstance(), "items")).size() - 1);
          // One wait covers the whole cast: the line exists, its throw timer is -1, its speed is
          // 2, it is released and it brought item 303 back.
          Emulator.await("the line thrown, reeled in and come back with the catch", () -> GameMidlet.player.rope != null
                    && GameMidlet.player.rope.throwTimer == -1 && GameMidlet.player.rope.speed == 2
                    && GameMidlet.player.rope.released && GameMidlet.player.rope.hookedItemId == 303);
          UnitCard other = (UnitCard) scene.players.elementAt(0);
          // The scene's first player casts as well and keeps his own line with item 304, not
          // released; the helper mode is 0 again.
          assertTrue(received("UNIT_COMMAND 14, 0") == 1 && HelpText.mode == 0
                    && other.rope.owner == other && other.rope.hookedItemId == 304 && !other.rope.released);
          int x = GameMidlet.player.x;
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          // A step after the catch must still move the player 24 units, as a plain walk does.
          Emulator.await("a step after the catch", () -> GameMidlet.player.x == x + 24);
          tapActor(other);
          Emulator.await("the other player selected after the catch", () -> HelpText.selectedUnit == other);
     }

     @Test
     public void weatherOfEachAreaAnswerIsDrawn() throws Exception {
          AreaScene scene = startArea();
          // Weather 0 comes with the login; each later one comes by entering the own place again
          // from grid cell 3.
          for (int type = 0; type < 4; type++) {
               final int expected = type;
               if (type > 0) {
                    Emulator.key(GameCore.canvas, Canvas.FIRE);
                    gridEntry(3);
                    area(-1);
               }
               // The type is read from the scene's weather field as a byte and compared with the
               // expected number.
               Emulator.await("the weather " + type, () -> (Byte) Emulator.field(scene.weather, "type") == expected);
               // Each weather must have particles before the scene is painted with it.
               assertTrue(((Vector) Emulator.field(scene.weather, "particles")).size() > 0);
               synchronized (GameCore.keyStates) {
                    scene.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
               }
          }
     }

     @Test
     public void wavesCircleTheObjectToInteractWithAndAMarkFallsOntoTheSelection() throws Exception {
          AreaScene scene = startArea();
          MapObject object = (MapObject) scene.objects.elementAt(0);
          WaveEffect wave = (WaveEffect) scene.waves.elementAt(0);
          // There is one wave effect, centred on the row of the first object.
          assertTrue(scene.waves.size() == 1 && wave.centerY == object.y);
          // The third wave's x offset leaving 0 shows that the waves circle.
          Emulator.await("the waves circling", () -> wave.offsetsX[2] != 0);
          tapActor(object);
          // After the tap the marker is among the effects and has fallen to 12 units above the
          // object or lower.
          Emulator.await("the mark at rest over the object", () -> Config.effects.contains(scene.marker) && scene.marker.y >= object.y - 12);
          synchronized (GameCore.keyStates) {
               scene.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
     }

     @Test
     public void petFollowsThePlayerAsItWalks() throws Exception {
          AreaScene scene = startArea();
          Sprite2 pet = (Sprite2) scene.pets.elementAt(0);
          // The first pet is the player's; the area has two pets in all.
          assertTrue(pet.owner == GameMidlet.player && scene.pets.size() == 2);
          // Four steps right, 24 units each, leave the pet behind.
          for (int i = 0; i < 4; i++) {
               int x = GameMidlet.player.x;
               Emulator.key(GameCore.canvas, Canvas.RIGHT);
               Emulator.await("a step", () -> GameMidlet.player.x == x + 24);
          }
          // Right after the steps the pet is more than 40 units back; it must then close to under
          // 35.
          assertTrue(GameMidlet.player.x - pet.x > 40);
          Emulator.await("the pet by the player", () -> GameMidlet.player.x - pet.x < 35);
     }

     /** Opens the map's root menu and chooses its entry. */
     private static void fromMapMenu(int entry) throws Exception {
          // Waits for no popup, so that the right soft key opens the map's menu and not another
          // popup's back.
          Emulator.await("no popup", () -> GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, -7);
          // Eight entries tell the map's menu apart from the other menus.
          Emulator.await("the map's menu", () -> entries() == 8);
          Emulator.choose(GameCore.canvas, entry);
     }

     @Test
     public void mapMenuEntriesDoWhatTheySay() throws Exception {
          map();
          // Entry 1 closes the menu with nothing else shown.
          fromMapMenu(1);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          fromMapMenu(2);
          // Entry 2 sends an empty menu text, echoed by the server; FIRE closes the message.
          awaitPopup("MENU_TEXT \"\"");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          fromMapMenu(3);
          // Entry 3 shows the help in full, and entry 7 closes it.
          Emulator.await("the help in full", () -> GameCore.menu.expanded);
          fromMapMenu(7);
          Emulator.await("the help closed", () -> !GameCore.menu.expanded && !GameCore.menu.visible);
          fromMapMenu(4);
          // Entry 4 opens the tutorial dialog, closed with FIRE before entry 6 exits.
          Emulator.await("the tutorial", () -> GameCore.activePopup == GameCore.dialog && Dialog.active);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          fromMapMenu(6);
          awaitPopup("MENU_EXIT");
     }

     @Test
     public void phoneFormSendsTheNumberEvenAnEmptyOne() throws Exception {
          map();
          // The second run sends an empty number, which must still go out.
          for (String number : new String[] {"0912345678", ""}) {
               fromMapMenu(5);
               Form form = (Form) awaitScreen(Form.class);
               TextField field = (TextField) form.get(0);
               // The form's field takes phone-number input only.
               assertTrue(field.getConstraints() == TextField.PHONENUMBER);
               field.setString(number);
               // The OK command's listener is read from the form's own listener field.
               Object listener = Emulator.field(form, "listener");
               command(listener, "okCommand", form);
               awaitScreen(GameCore.class);
               // The message shows the number sent in quotes, empty ones included.
               awaitPopup("MENU_TEXT \"" + number + "\"");
               Emulator.key(GameCore.canvas, Canvas.FIRE);
          }
     }

     @Test
     public void cloudsDriftOverTheMap() throws Exception {
          TileMapScreen map = map();
          // The first marker of the map is a cloud; its x must fall as it drifts left.
          Selection cloud = (Selection) ((Vector) Emulator.field(map, "markers")).elementAt(0);
          int x = cloud.x;
          Emulator.await("the drift", () -> cloud.x < x);
          // One paint under the lock runs the map's drawing with its clouds.
          synchronized (GameCore.keyStates) {
               map.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
     }

     /** Logs in as a new player: the avatar screen shows first. */
     private static PlayScreen newPlayer() throws Exception {
          System.setProperty("game.server", "127.0.0.1:" + server.getPort());
          logIn("new", "new");
          // The new account's login opens the avatar screen before any area.
          Emulator.await("the avatar screen", () -> GameCore.currentScreen == PlayScreen.getInstance());
          return PlayScreen.getInstance();
     }

     /** Confirms the avatar with the entry of the question (0 yes: the tutorials, 1 no): the first area comes. */
     private static void confirmAvatar(int entry) throws Exception {
          // The left soft key ends the avatar and asks whether to play the tutorials.
          Emulator.key(GameCore.canvas, -6);
          awaitPopup(Strings.TUTORIAL_QUESTION);
          Emulator.choose(GameCore.canvas, entry);
          area(0);
          // The answer enters the first area, and the connection stays open.
          assertTrue(SocketManager.getInstance().connected);
     }

     @Test
     public void newPlayerMakesAnAvatarThenComesToTheFirstArea() throws Exception {
          // The flag is cleared first so that a tutorial left on by another test cannot show.
          GameCore.showTutorial = false;
          PlayScreen avatar = newPlayer();
          // RIGHT on the first row changes the variant to 2.
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("variant 2", () -> GameMidlet.player.variant == 2);
          // DOWN moves to the wear row, after which RIGHT picks the second set, which starts with
          // item 201.
          Emulator.key(GameCore.canvas, Canvas.DOWN);
          Emulator.await("the wear row", () -> avatar.rotation == 1);
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the second set", () -> ((ItemEntry2) GameMidlet.player.entries.elementAt(0)).itemId == 201);
          synchronized (GameCore.keyStates) {
               avatar.paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
          confirmAvatar(1);
          // The AVATAR frame carries the variant, the chosen items and false for no tutorials.
          assertTrue(received("AVATAR 2, [201 205 4 209 0], false") == 1);
     }

     /** Leaves the area scene by the vehicle, from the scene's menu: the world map comes. */
     private static void depart() throws Exception {
          // The scene's menu has four entries here; entry 1 leaves by the vehicle.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the world map", () -> GameCore.currentScreen == TileMapScreen.getInstance());
     }

     @Test
     public void firstPlayShowsTheTutorialDialogThenTheHint() throws Exception {
          newPlayer();
          confirmAvatar(0);
          // Answering yes sets the flag that shows the tutorial on the map.
          assertTrue(GameCore.showTutorial);
          depart();
          Emulator.await("the tutorial", () -> GameCore.activePopup == GameCore.dialog && Dialog.active);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          // The left soft key travels to the selected spot, the area awaited next.
          Emulator.key(GameCore.canvas, -6);
          area(TileMapScreen.getInstance().selectedIndex);
          depart();
          // Leaving a second time shows the hint instead of the tutorial.
          awaitPopup(Strings.hintText);
     }

     /** Opens the item screen from the start area's grid, on the first carried item: the carried tab, then into its grid. */
     private static void openItems() throws Exception {
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Cell 4 of the start area's action grid opens the item screen.
          gridEntry(4);
          Emulator.await("the item screen", () -> GameCore.currentScreen == MessageBox.getInstance());
          // Taps the top row on the right and then on the left half, with pauses, to land on the
          // carried tab.
          Emulator.tap(GameCore.canvas, GameCore.width * 3 / 4, 2);
          Thread.sleep(150);
          Emulator.tap(GameCore.canvas, GameCore.width / 4, 2);
          Thread.sleep(150);
          // If the grid is not shown yet, DOWN enters it.
          if (!MessageBox.visible) {
               Emulator.key(GameCore.canvas, Canvas.DOWN);
          }
          // More than two characters of info show that the first item's details are there.
          Emulator.await("the first item's details", () -> itemLines().length() > 2);
     }

     /** The info lines that the item screen shows under its grid. */
     private static String itemLines() throws Exception {
          // The info lines are read through their toString, so tests search them as one text.
          return Emulator.field(MessageBox.getInstance(), "lines").toString();
     }

     @Test
     public void itemScreenShowsTheCarriedAndStoredItemsWithTheirDetails() throws Exception {
          startArea();
          openItems();
          // The first carried item shows its armour label and name, its source and a percentage.
          Emulator.await("the first carried item", () -> itemLines().contains(Strings.armorLabel + "Áo thun")
                    && itemLines().contains("Quà tặng") && itemLines().contains("80%"));
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the second", () -> itemLines().contains("Bánh mì"));
          // The right half of the top row is the stored tab, where the weapon shows with its own
          // percentage.
          Emulator.tap(GameCore.canvas, GameCore.width * 3 / 4, 2);
          Emulator.await("the stored item", () -> itemLines().contains(Strings.weaponLabel + "Kiếm gỗ") && itemLines().contains("50%"));
     }

     @Test
     public void usedItemLeavesTheListAfterItsConfirmButNotOnNo() throws Exception {
          startArea();
          openItems();
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the second item", () -> itemLines().contains("Bánh mì"));
          // The count of USE frames is taken first so that the one use can be checked.
          int uses = received("USE ");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.carriedLabel);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.confirmLabel);
          // Entry 1 of the confirm says no: the menu closes and nothing is used.
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("closed", () -> GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.carriedLabel);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.confirmLabel);
          // FIRE on the confirm's default entry uses the item, and the carried page drops to one
          // item.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the item used", () -> received("USE 302, 0") == 1
                    && ((Vector[]) Emulator.field(MessageBox.getInstance(), "pages"))[0].size() == 1);
          assertTrue(received("USE ") == uses + 1);
     }

     @Test
     public void storedItemOffersItsActionToItsOwnerAlone() throws Exception {
          startArea();
          openItems();
          Emulator.tap(GameCore.canvas, GameCore.width * 3 / 4, 2);
          Emulator.await("the stored item", () -> itemLines().contains("Kiếm gỗ"));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // The stored item's owner gets the third action label, and FIRE on it sends APPLY.
          awaitPopup(Strings.actionLabels[2]);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the item worn", () -> received("APPLY 1, 1, 301") == 1 && GameCore.activePopup == null);
          // Another login with its own stored item: FIRE on it opens nothing and sends no second
          // APPLY.
          logIn("guest", "guest");
          area(0);
          openItems();
          Emulator.tap(GameCore.canvas, GameCore.width * 3 / 4, 2);
          Emulator.await("another's stored item", () -> itemLines().contains("Kiếm gỗ"));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Thread.sleep(500);
          assertTrue(GameCore.activePopup == null && received("APPLY 1, 1, 301") == 1);
     }

     /** Chooses an option of the carried tab's menu (1 to 6, after the use) for the item shown. */
     private static void itemOption(int entry) throws Exception {
          // The menu's entries start at 1 after the use entry, up to 6.
          Emulator.await("no popup", () -> GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup(Strings.carriedLabel);
          Emulator.choose(GameCore.canvas, entry);
     }

     @Test
     public void carriedItemIsMarkedIntoBothSlotsTakenOffPutOnAndDetailed() throws Exception {
          startArea();
          openItems();
          // Entries 1 to 4 mark the item into slots 1 and 2, take it off and put it on again.
          for (int entry = 1; entry <= 4; entry++) {
               itemOption(entry);
          }
          Emulator.await("the marks and the wear", () -> received("MARK 300, 1") == 1 && received("MARK 300, 2") == 1
                    && received("APPLY 0, 1, 300") == 1 && received("APPLY 1, 1, 300") == 1);
          itemOption(5);
          // Entry 5 shows the item's name and, on the next line, a number.
          awaitPopup("Áo thun\n5");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
     }

     @Test
     public void carriedItemIsDroppedAtThePlayersPlace() throws Exception {
          startArea();
          openItems();
          itemOption(6);
          // The drop names the item and the player's current position.
          Emulator.await("the drop", () -> received("DROP 300, " + GameMidlet.player.x + ", " + GameMidlet.player.y) == 1 && GameCore.activePopup == null);
     }

     @Test
     public void helpPagesShowEachKnownItemAndBackReturnsToTheScene() throws Exception {
          startArea();
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the scene's menu", () -> entries() == 4);
          // Entry 2 of the scene's menu opens the help pages, each beginning with the description
          // prefix.
          Emulator.choose(GameCore.canvas, 2);
          Emulator.await("the first page", () -> GameCore.currentScreen == MessageBox.getInstance() && itemLines().contains(Strings.descriptionPrefix));
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          // The next page shows the name that GraphicsUtil gives for the second help page.
          Emulator.await("the next page", () -> MessageBox.selectedIndex == 1 && itemLines().contains(Strings.descriptionPrefix) && itemLines().contains(GraphicsUtil.itemName(HelpText.pages[1])));
          // The right soft key returns to the scene with no popup.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the scene again", () -> GameCore.currentScreen == AreaScene.getInstance() && GameCore.activePopup == null);
     }

     /** Logs in and travels from the world map to the farm (spot 7): the farm screen shows. */
     private static GameState farm() throws Exception {
          TileMapScreen map = map();
          // LEFT from the map's first selection must land on spot 7, the farm.
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.await("spot 7", () -> map.selectedIndex == 7);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the farm", () -> GameCore.currentScreen == FarmScreen.getInstance() && GameCore.activePopup == null);
          return GameState.getState();
     }

     /** Taps the farm's animal of this id where it stands: its menu opens. */
     private static void tapAnimal(int id) throws Exception {
          // Taps every animal with the id, 12 units above its position, then waits for the animal
          // menu's title.
          for (int i = 0; i < GameState.soldiers.size(); i++) {
               Soldier animal = (Soldier) GameState.soldiers.elementAt(i);
               if (animal.id == id) {
                    Emulator.tap(GameCore.canvas, animal.x * Actor.unitSize, (animal.y - 12) * Actor.unitSize);
               }
          }
          awaitPopup(Strings.farmLabels[5]);
     }

     /** Taps the middle of the farm's tile. */
     private static void tapTile(int col, int row) throws Exception {
          // With a tile of 32 pixels, tile (3, 1) is tapped at 3 * 32 + 16 = 112 across and 1 * 32
          // + 16 = 48 down.
          int tile = Config.tileSize * Actor.unitSize;
          Emulator.tap(GameCore.canvas, col * tile + tile / 2, row * tile + tile / 2);
     }

     /** Waits for a message of the farm that begins with the text, and closes it. */
     private static void awaitMessage(String start) throws Exception {
          // Unlike awaitPopup, the text only has to begin with the given start; FIRE then closes
          // the message.
          Emulator.await("the message " + start, () -> GameCore.activePopup == GameCore.menu
                    && Emulator.popupText(GameCore.menu).startsWith(start));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("closed", () -> GameCore.activePopup == null);
     }

     @Test
     public void farmCursorMovesByKeysAndToATappedPlot() throws Exception {
          farm();
          tapTile(3, 1);
          // The tap moves the farm's cursor to the tapped tile; LEFT then moves it one column.
          Emulator.await("the cursor on the plot", () -> GameState.cursor.x == 3 && GameState.cursor.y == 1);
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.await("the cursor moved", () -> GameState.cursor.x == 2 && GameState.cursor.y == 1);
     }

     @Test
     public void itemChosenForAnAnimalIsUsedOnTheTappedPlot() throws Exception {
          GameState view = farm();
          tapAnimal(1);
          // Entry 4 of the animal's menu opens the item list; entry 5 chooses the item with id
          // 105.
          Emulator.choose(GameCore.canvas, 4);
          awaitPopup(Strings.farmLabels[4]);
          Object chosen = GameState.items.elementAt(0);
          Emulator.choose(GameCore.canvas, 5);
          // Choosing sends SELECTION, puts the farm into mode 4 and brings a new snapshot, seen as
          // a new first item.
          Emulator.await("the selection, then the snapshot and the catalogue after it", () -> received("SELECTION 1001, 1, 105") == 1 && view.mode == 4
                    && GameState.items.elementAt(0) != chosen && GameCore.activePopup == null);
          tapTile(1, 1);
          // A tap on a plot then uses the chosen item there and returns to mode 1.
          Emulator.await("the item on the plot", () -> received("ORDER 5001, 0, 105") == 1 && view.mode == 1);
     }

     @Test
     public void feedingUsesTheFoodHeldAndWithoutOneSendsToTheShop() throws Exception {
          GameState view = farm();
          tapAnimal(1);
          // The first item is kept to see the new snapshot after feeding.
          Object fed = GameState.items.elementAt(0);
          // A second record of the same food: one food is used all the same.
          ItemEntry3 more = new ItemEntry3();
          more.id = 105;
          more.count = 1;
          synchronized (GameCore.keyStates) {
               GameState.items.addElement(more);
          }
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Screen 10 is left once the next snapshot comes.
          Emulator.await("fed, the next snapshot", () -> received("FEED 5002, 1, 105") == 1 && GameState.items.elementAt(0) != fed && view.screen != 10);
          tapAnimal(3);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // Animal 3 finds no food: the message opens, the farm switches to the shop (screen 8),
          // and no second FEED goes out.
          awaitMessage("Kho của bạn đã hết thức ăn");
          assertTrue(view.screen == 8 && received("FEED ") == 1);
     }

     @Test
     public void medicinesAndTonicGoToTheAnimalAndOneNotHeldSendsToTheShop() throws Exception {
          GameState view = farm();
          // Entries 1 and 3 give medicine and tonic to animal 1; each waits for the next snapshot.
          for (int entry = 1; entry <= 3; entry += 2) {
               tapAnimal(1);
               Object treated = GameState.items.elementAt(0);
               Emulator.choose(GameCore.canvas, entry);
               Emulator.await("the next snapshot", () -> GameState.items.elementAt(0) != treated && view.screen != 10 && GameCore.activePopup == null);
          }
          Emulator.await("the medicine and the tonic", () -> received("ITEM_USE 5004, 1, 120") == 1 && received("ITEM_USE 5004, 1, 111") == 1);
          tapAnimal(1);
          // Entry 2 is a medicine not held, which leads to the shop.
          Emulator.choose(GameCore.canvas, 2);
          awaitMessage("Kho của bạn đã hết thuốc cúm");
          assertTrue(view.screen == 8 && received("ITEM_USE ") == 2);
     }

     @Test
     public void questTimerCountsDownToCompletedOverItsObject() throws Exception {
          farm();
          // The quest's time reaches 0 while the farm runs.
          Emulator.await("the quest done", () -> GameState.timeLeft == 0);
          synchronized (GameCore.keyStates) {
               FarmScreen.getInstance().paint(javax.microedition.lcdui.Image.createImage(GameCore.width, GameCore.height).getGraphics());
          }
          Signpost timer = (Signpost) GameState.objects.elementAt(0);
          assertTrue(HelpText.count == 1);
          // The label is centred on the timer: with text 60 pixels wide and unitSize 2, labelX is
          // timer.x - 15.
          assertTrue(GameState.labelX == timer.x - GameCore.textFont.getWidth("hoan thanh") / 2 / Actor.unitSize);
     }

     /** From the farm's menu, the shop's entry, then its buy (0) or sell (1): the shop shows. */
     private static void shop(int entry) throws Exception {
          // The farm's menu has four entries; entry 2 asks buy or sell.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the farm's menu", () -> entries() == 4);
          Emulator.choose(GameCore.canvas, 2);
          Emulator.await("buy or sell", () -> entries() == 2);
          Emulator.choose(GameCore.canvas, entry);
          // The shop is the item screen with the farm's screen set to 8.
          Emulator.await("the shop", () -> GameCore.currentScreen == MessageBox.getInstance() && GameState.getState().screen == 8 && GameCore.activePopup == null);
     }

     @Test
     public void shopOpensByBuyOrSellFromTheFarmAndLeavingTellsTheServer() throws Exception {
          farm();
          shop(0);
          // Leaving the shop with the right soft key sends ACTION 0, -1 and returns to the farm,
          // screen 0.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the farm again", () -> received("ACTION 0, -1") == 1 && GameCore.currentScreen == FarmScreen.getInstance() && GameState.getState().screen == 0);
          shop(1);
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the farm once more", () -> received("ACTION 0, -1") == 2 && GameCore.currentScreen == FarmScreen.getInstance());
     }

     /** Taps the farm's toolbar entry, then awaits the screen it opens: the item screen or the shop, on the tab. */
     private static void toolbar(int entry, int screen, int tab) throws Exception {
          Emulator.await("the farm", () -> GameCore.currentScreen == FarmScreen.getInstance() && GameCore.activePopup == null);
          // The tap goes 10 pixels into the toolbar entry, using its position from the farm
          // screen.
          Emulator.tap(GameCore.canvas, FarmScreen.getInstance().toolbarX(entry) + 10, FarmScreen.getInstance().toolbarY() + 10);
          // Entry 1 asks buy or sell first, and the tab wanted is the entry chosen.
          if (entry == 1) {
               Emulator.await("buy or sell", () -> entries() == 2);
               Emulator.choose(GameCore.canvas, tab);
          }
          Emulator.await("the screen " + screen + " on the tab " + tab, () -> GameCore.currentScreen == MessageBox.getInstance() && GameState.getState().screen == screen
                    && (Integer) Emulator.field(MessageBox.getInstance(), "tab") == tab);
          // Each call closes the screen again with the right soft key, so that the next starts
          // from the farm.
          Emulator.key(GameCore.canvas, -7);
     }

     @Test
     public void toolbarEntriesOpenTheItemScreenAndTheShopOnTheirTabs() throws Exception {
          farm();
          toolbar(0, 0, 0);
          // Toolbar entry 0 opens the item screen on its carried tab.
          assertTrue(((String[]) Emulator.field(MessageBox.getInstance(), "titles"))[0].equals(Strings.carriedLabel));
          // Entries 1 to 3 open the shop on tabs 1, 3 and 0.
          toolbar(1, 8, 1);
          toolbar(2, 8, 3);
          toolbar(3, 8, 0);
     }

     @Test
     public void itemOnSaleIsBoughtForCoinsOrOnTheMainAccount() throws Exception {
          farm();
          shop(0);
          // FIRE on the first item for sale opens its menu titled with its name; FIRE again buys
          // it for coins.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Thóc");
          ItemType[] types = GameState.itemTypes;
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("bought for coins", () -> received("BUY 105, 1, 1") == 1 && GameCore.activePopup == null);
          // The answer replaces the item definitions and the page, and the bought item stays
          // selected.
          Emulator.await("the answer: the entries, the item bought still selected in the grid", () -> GameState.itemTypes != types
                    && MessageBox.visible && ((Vector[]) Emulator.field(MessageBox.getInstance(), "pages"))[0].size() > 1 && itemLines().contains("Thóc"));
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          // The second item shows both its prices, in coins and on the main account.
          Emulator.await("the second item, with its price in coins and on the main account", () -> MessageBox.selectedIndex == 1
                    && itemLines().contains("500 xu") && itemLines().contains("20 xu"));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Thuốc bổ");
          // Entry 1 buys it on the main account.
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("bought on the main account", () -> received("BUY 111, 1, 2") == 1 && GameCore.activePopup == null);
          // The top row at five eighths of the width is the stored tab, where the gold is shown.
          Emulator.tap(GameCore.canvas, GameCore.width * 5 / 8, 2);
          Thread.sleep(150);
          if (!MessageBox.visible) {
               Emulator.key(GameCore.canvas, Canvas.DOWN);
          }
          Emulator.await("the stock with the gold", () -> itemLines().contains("Nước tưới") && itemLines().contains(Strings.LABEL_GOLD + "5.000 xu"));
     }

     @Test
     public void shopTurnsToAnotherPageByItsSaleTabsCommand() throws Exception {
          farm();
          shop(0);
          // The left soft key opens the sale tabs command; FIRE turns to page 2.
          Emulator.key(GameCore.canvas, -6);
          awaitPopup(Strings.BUY);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("page 2", () -> received("SAVE_SLOT 5004, 2") == 1 && GameState.page == 2 && GameCore.activePopup == null);
     }

     @Test
     public void storedItemInTheShopIsUsedOrRemembered() throws Exception {
          farm();
          shop(0);
          // The stored tab shows the first stored item; FIRE on it opens its menu.
          Emulator.tap(GameCore.canvas, GameCore.width * 5 / 8, 2);
          Emulator.await("the stored items", () -> itemLines().contains("Nước tưới"));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Nước tưới");
          // FIRE uses it; entry 1 of the same menu remembers it instead.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("used", () -> received("USE_STORED 100") == 1 && GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Nước tưới");
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("remembered", () -> Preferences.selectedItem == 100 && GameCore.activePopup == null);
     }

     @Test
     public void taskIsTakenWhenWhatItAsksForIsHeldAndOtherwiseNamesWhatIsShort() throws Exception {
          farm();
          shop(0);
          // The top row at seven eighths of the width is the tasks tab.
          Emulator.tap(GameCore.canvas, GameCore.width * 7 / 8, 2);
          Emulator.await("the first task", () -> itemLines().contains("Giao gà và thóc") && itemLines().contains(Strings2.statPrefixA + "10p"));
          // The second task asks for something not held; the message names what is short.
          stepTo(1);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitMessage(Strings2.notEnoughPrefix + Strings2.optionPrefixA + " Gà");
          Emulator.key(GameCore.canvas, Canvas.LEFT);
          Emulator.await("cell 0", () -> MessageBox.selectedIndex == 0);
          // The first task's items are held, so FIRE takes it and the farm comes back.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("taken", () -> received("BUY_STAGE 1") == 1 && received("BUY_STAGE") == 1 && GameCore.currentScreen == FarmScreen.getInstance());
     }

     /** Steps the shop's selection right, a cell at a time, to the entry. */
     private static void stepTo(int index) throws Exception {
          // Steps from the next cell after the current one up to the index, one key each; if the
          // selection is already at or past the index, no key is sent.
          for (int i = MessageBox.selectedIndex + 1; i <= index; i++) {
               // The loop's index is copied because the lambda needs a value that does not change.
               int next = i;
               Emulator.key(GameCore.canvas, Canvas.RIGHT);
               Emulator.await("cell " + next, () -> MessageBox.selectedIndex == next);
          }
     }

     @Test
     public void templateCardAsksForItsDetailsInBothModes() throws Exception {
          farm();
          shop(1);
          // The fifth cell of the sell side is a template card showing its price range.
          stepTo(4);
          Emulator.await("the card with its price range", () -> itemLines().contains(Strings.priceLabel + "100 - 300"));
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Gà");
          // FIRE asks for its details with mode 1; entry 1 asks with mode 2.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the details", () -> received("OBJECT 50, 1") == 1 && GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Gà");
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("the second request", () -> received("OBJECT 50, 2") == 1 && GameCore.activePopup == null);
     }

     @Test
     public void goodsPanelAppliesTogglesByTheTemplatesKindAndChooses() throws Exception {
          farm();
          shop(1);
          // The fourth cell is a template; FIRE on it applies it, setting its type to 1.
          stepTo(3);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Bò");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("applied", () -> ItemEntry3.findById(GameState.goods, 56).type == 1 && GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Bò");
          // Entry 1 toggles it off by its kind, back to type 0.
          Emulator.choose(GameCore.canvas, 1);
          Emulator.await("toggled off by kind 1", () -> ItemEntry3.findById(GameState.goods, 56).type == 0 && GameCore.activePopup == null);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Bò");
          // Entry 2 chooses it and leaves the shop shown with the same cell selected.
          Emulator.choose(GameCore.canvas, 2);
          Emulator.await("chosen, the shop shown again", () -> GameCore.activePopup == null && GameState.getState().screen == 8 && MessageBox.selectedIndex == 3);
     }

     @Test
     public void shopEntriesShowTheAmountAndThePlaceableItemsHeldLessPlaced() throws Exception {
          farm();
          shop(0);
          Emulator.tap(GameCore.canvas, GameCore.width * 5 / 8, 2);
          Emulator.await("the stored items", () -> itemLines().contains("Nước tưới") && itemLines().contains(Strings.amountLabel + "20"));
          // Each DOWN moves five cells: rows start at 5 and 10.
          for (int row = 1; row <= 2; row++) {
               int index = row * 5;
               Emulator.key(GameCore.canvas, Canvas.DOWN);
               Emulator.await("cell " + index, () -> MessageBox.selectedIndex == index);
          }
          stepTo(14);
          // The amount of a placeable item is what is held less what is placed, so the seed shows
          // 18 and the fence 2.
          Emulator.await("a placeable item of category 1", () -> itemLines().contains("Hạt lúa") && itemLines().contains(Strings.amountLabel + "18"));
          stepTo(15);
          Emulator.await("one of category 4", () -> itemLines().contains("Hàng rào") && itemLines().contains(Strings.amountLabel + "2"));
          // FIRE on the fence uses it from storage.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("used", () -> received("USE_STORED 114") == 1 && GameCore.activePopup == null);
     }

     /** Joins the start area's object after the login: the room list (JOIN is answered with ROOMS). */
     private static RoomListScreen rooms() throws Exception {
          AreaScene scene = startArea();
          MapObject object = (MapObject) scene.objects.elementAt(0);
          tapActor(object);
          Emulator.await("the object", () -> Config.selected == object);
          // Counts JOIN frames first, since several tests join the same object.
          int joins = received("JOIN ");
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          Emulator.await("the room list", () -> received("JOIN ") > joins && GameCore.currentScreen == RoomListScreen.getInstance());
          return RoomListScreen.getInstance();
     }

     /** Taps the entry in the cells of the canvas's scroller (the room and table lists). */
     private static void tapCell(int index) throws Exception {
          ListScroller cells = GameCore.scroller;
          // The cell's column is index % columns and its row index / columns, moved up by the
          // scroller's scroll. With columns 3, index 4, item size 40 by 30, left 0, top 20 and
          // scroll 0, the tap is at 40 + 20 = 60 across and 20 + 30 + 15 = 65 down.
          Emulator.tap(GameCore.canvas, cells.left + index % cells.columns() * cells.itemWidth + cells.itemWidth / 2,
                    cells.top + index / cells.columns() * cells.itemHeight - ListScroller.scrollY + cells.itemHeight / 2);
     }

     @Test
     public void roomListRefreshesLeavesGoesBackToTheMapAndSelectsARoom() throws Exception {
          RoomListScreen list = rooms();
          int first = list.selectedIndex;
          // Counts three kinds of frames first: refreshes, leaves and room selects.
          int lists = received("ROOM_LIST"), leaves = received("COMMAND 9"), selects = received("ROOM_SELECT 2");
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the next room", () -> list.selectedIndex == first + 1);
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          // Entry 0 of the list's menu refreshes the list, which puts the selection back on the
          // first room.
          Emulator.choose(GameCore.canvas, 0);
          Emulator.await("the list again", () -> received("ROOM_LIST") > lists && GameCore.currentScreen == list && list.selectedIndex == first);
          // A tap at the bottom middle leaves the list and returns to the start area with COMMAND
          // 9.
          Emulator.tap(GameCore.canvas, GameCore.width / 2, GameCore.height - 2);
          area(0);
          assertTrue(received("COMMAND 9") > leaves);
          rooms();
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          // Entry 3 of the list's menu enters the own place.
          Emulator.choose(GameCore.canvas, 3);
          area(-1);
          rooms();
          // The first tap on a room only selects it; the second tap on the same room opens its
          // tables.
          tapCell(first + 1);
          Emulator.await("the room under the tap", () -> list.selectedIndex == first + 1);
          tapCell(first + 1);
          Emulator.await("its tables", () -> received("ROOM_SELECT 2") > selects && GameCore.currentScreen == TableListScreen.getInstance());
     }

     @Test
     public void roomListScrollsToARoomOfTheSecondRank() throws Exception {
          RoomListScreen list = rooms();
          Vector items = (Vector) Emulator.field(list, "items");
          ListScroller cells = GameCore.scroller;
          // Moves down a row at a time until the selected entry is a room (kind not negative) of
          // rank 2 or more.
          for (ListItem item; (item = (ListItem) items.elementAt(list.selectedIndex)).kind < 0 || item.rank < 2; ) {
               int next = list.selectedIndex + cells.columns();
               Emulator.key(GameCore.canvas, Canvas.DOWN);
               Emulator.await("entry " + next, () -> list.selectedIndex == next);
          }
          // The selected row's top in screen terms; it must lie wholly between the top and the
          // bottom margin.
          int y = cells.top + list.selectedIndex / cells.columns() * cells.itemHeight - ListScroller.scrollY;
          assertTrue(y >= 0 && y + cells.itemHeight <= GameCore.height - GameCore.bottomMargin);
     }

     /** Enters the first room of the room list: its tables. */
     private static TableListScreen tables() throws Exception {
          rooms();
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          // FIRE on the first room opens its tables, with room number 1.
          Emulator.await("the tables", () -> GameCore.currentScreen == TableListScreen.getInstance() && TableListScreen.getInstance().roomNumber == 1);
          return TableListScreen.getInstance();
     }

     @Test
     public void tablesScrollRefreshAndLeaveTheRoom() throws Exception {
          TableListScreen tables = tables();
          int columns = (Integer) Emulator.field(tables, "columns");
          int lists = received("ROOM_LIST"), exits = received("ROOM_EXIT");
          // Steps down row by row through all the seats, so the list must scroll.
          for (int row = 1; row * columns < tables.seats.size(); row++) {
               int index = row * columns;
               Emulator.key(GameCore.canvas, Canvas.DOWN);
               Emulator.await("table " + index, () -> tables.selectedIndex == index);
          }
          assertTrue(ListScroller.scrollY > 0);
          // The right soft key refreshes the tables and puts the selection back on the first
          // table.
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the tables again", () -> received("ROOM_LIST") > lists && GameCore.currentScreen == tables && tables.selectedIndex == 0);
          // A tap at the bottom middle leaves the room with ROOM_EXIT.
          Emulator.tap(GameCore.canvas, GameCore.width / 2, GameCore.height - 2);
          Emulator.await("the room list", () -> received("ROOM_EXIT") > exits && GameCore.currentScreen == RoomListScreen.getInstance());
     }

     /** Types the text into the game's prompt and presses its OK. */
     private static void type(String text) throws Exception {
          // Waits for the game's prompt, sets its text and confirms it with the left soft key.
          Emulator.await("the prompt", () -> GameCore.currentScreen == GameCore.inputDialog);
          GameCore.inputDialog.input.setString(text);
          Emulator.key(GameCore.canvas, -6);
     }

     @Test
     public void tablesAreJoinedFreeLockedWithItsPasswordAndByTheirNumber() throws Exception {
          TableListScreen tables = tables();
          // The first table is free: FIRE joins it with an empty password.
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          awaitPopup("Đã vào bàn.");
          assertTrue(received("ROOM_JOIN 1, 1, \"\"") == 1);
          Emulator.key(GameCore.canvas, Canvas.FIRE);
          tables();
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the next table", () -> tables.selectedIndex == 1);
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the locked table", () -> tables.selectedIndex == 2);
          // The third table is locked: a wrong password is refused and the right one joins; each
          // try sends one ROOM_JOIN with the text typed.
          for (String password : new String[] {"12", "123"}) {
               Emulator.key(GameCore.canvas, Canvas.FIRE);
               type(password);
               awaitPopup(password.equals("123") ? "Đã vào bàn." : "Sai mật khẩu bàn.");
               assertTrue(received("ROOM_JOIN 1, 3, \"" + password + "\"") == 1);
               Emulator.key(GameCore.canvas, Canvas.FIRE);
               // After each message, the tables come back with the locked table still selected.
               Emulator.await("the tables", () -> GameCore.currentScreen == tables && tables.selectedIndex == 2 && GameCore.activePopup == null);
          }
          // The left soft key asks for a table number; typing 12 leads to the password prompt, and
          // an empty password joins table 12.
          Emulator.key(GameCore.canvas, -6);
          type("12");
          Emulator.await("the password's prompt", () -> Strings.PROMPT_START.equals(GameCore.inputDialog.input.getTitle()));
          type("");
          awaitPopup("Đã vào bàn.");
          assertTrue(received("ROOM_JOIN 1, 12, \"\"") == 1);
     }

     @Test
     public void lobbyShopBuysAnItemAndShowsTheGoldAfterAndTheStats() throws Exception {
          rooms();
          // Entry 2 of the list's menu opens the lobby shop.
          Emulator.key(GameCore.canvas, -6);
          Emulator.await("the list's menu", () -> entries() == 4);
          Emulator.choose(GameCore.canvas, 2);
          Emulator.await("the shop", () -> GameCore.currentScreen == MessageBox.getInstance() && itemLines().contains("Bùa may mắn"));
          Emulator.key(GameCore.canvas, Canvas.RIGHT);
          Emulator.await("the second item", () -> itemLines().contains("Nhẫn vàng") && itemLines().contains("1.500"));
          Emulator.key(GameCore.canvas, -6);
          // The left soft key buys the second item, and the gold after the purchase shows.
          Emulator.await("the gold after", () -> received("LOBBY_BUY 2") == 1 && itemLines().contains(Strings.LABEL_GOLD + "8500"));
          Emulator.tap(GameCore.canvas, GameCore.width * 3 / 4, 2);
          // The right half of the top row is the stats tab; the stats come with the server's
          // values.
          Emulator.await("the stats", () -> (Integer) Emulator.field(MessageBox.getInstance(), "tab") == 1 && GameMidlet.stats.hp == 5);
          // The rows show the info labels in this order: 0, 6, 1, 2, 3, 4, 5.
          statRows(new int[] {0, 6, 1, 2, 3, 4, 5});
          // The pause lets the stats tab settle before the right soft key returns to the room
          // list.
          Thread.sleep(300);
          Emulator.key(GameCore.canvas, -7);
          Emulator.await("the room list", () -> GameCore.currentScreen == RoomListScreen.getInstance());
     }

     /** Paints the stats tab: right of its middle, one row of text a label, each reaching past its label (its value). */
     private static void statRows(int[] labels) throws Exception {
          int width = GameCore.width, bottom = GameCore.height - GameCore.bottomMargin;
          javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(width, GameCore.height);
          synchronized (GameCore.keyStates) {
               MessageBox.getInstance().paint(shot.getGraphics());
          }
          // Starts just right of the item screen's middle, past the border and 7 more pixels,
          // where the values are drawn.
          int left = Screen2.borderWidth + MessageBox.width / 2 + 7, row = 0, right = 0, blank = 0;
          int[] line = new int[width];
          // Scans from the top of the view down to 5 rows past its bottom; those extra rows read
          // as blank so that a row touching the bottom is still closed.
          for (int y = bottom - MessageBox.viewHeight; y < bottom + 5; y++) {
               shot.getRGB(line, 0, width, 0, y, width, 1);
               int end = 0;
               for (int x = left; x < width && y < bottom; x++) {
                    // A pixel whose red, green and blue are each below 64 counts as text; end
                    // keeps the rightmost such x in the line.
                    end = (line[x] & 0xC0C0C0) == 0 ? x : end;
               }
               right = Math.max(right, end);
               // The fourth blank line after some text ends a row, which must reach past its
               // label's width; e.g. a 40-pixel label needs text beyond left + 40.
               if (end == 0 && right > 0 && ++blank > 3) {
                    assertTrue(row < labels.length && right > left + GameCore.textFont.getWidth(Strings.INFO_LABELS[labels[row++]]));
                    right = blank = 0;
               } else if (end > 0) {
                    blank = 0;
               }
          }
          assertTrue(row == labels.length);
     }

     @Test
     public void comboRulesTellAPairAStraightAndAHandThatIsNone() throws Exception {
          rooms();
          // Each hand is sorted first, then classified: the first gives 2, the second 1, and the
          // third -1, as the test's name calls a pair, a straight and none.
          byte[][] hands = {{13, 12}, {17, 8, 12}, {0, 9}};
          int[] kinds = {2, 1, -1};
          for (int i = 0; i < hands.length; i++) {
               GameUtils.sortBytes(hands[i]);
               assertTrue(GameUtils.classifyCombo(hands[i]) == kinds[i]);
          }
     }
}
