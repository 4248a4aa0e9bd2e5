package main;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;

import unnamed.GameSettings;
import unnamed.Selection;
import unnamed.StartMenu;
import unnamed.Stats;
import unnamed.UnitCard;

/**
 * Copy A's MIDlet: creates the canvas, shows it and runs its frame loop; opens links and sends
 * text messages for the game's actions.
 */
public class GameMidlet extends MIDlet {
     public static GameMidlet instance;
     /** The local player; a login starts a new one. */
     public static UnitCard player = new UnitCard();
     public static Stats stats = new Stats();
     /** The turn state of the session: its mode and status. */
     public static UnitCard session = new UnitCard();
     /** The point the player aims at. */
     public static Selection world = new Selection();
     /** The items kept in storage (ItemEntry2). */
     public static Vector storage = new Vector();
     /** 8 once the game is reset or left. */
     public static int state;
     public static GameSettings settings = new GameSettings();

     public GameMidlet() {
          instance = this;
     }

     protected void startApp() {
          if (GameCore.canvas == null) {
               GameCore.canvas = new GameCore();
               new Thread(GameCore.canvas).start();
               new StartMenu().onEnter();
          }
          FakeDisplay.getDisplay(this).setCurrent(GameCore.canvas);
     }

     protected void pauseApp() {
     }

     public void destroyApp(boolean unconditional) {
          notifyDestroyed();
     }

     public static void openUrl(String url) {
          try {
               instance.platformRequest(url);
          } catch (ConnectionNotFoundException e) {
          }
     }

     public static void openLink(String address, String text) {
          new Thread(new SmsSender(address, text)).start();
     }
}
