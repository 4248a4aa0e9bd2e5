package main;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;

import unnamed.GameSettings2;
import unnamed.OwnerUnit;
import unnamed.Reward;
import unnamed.StartMenu2;
import unnamed.StatBlock;

/**
 * Copy B's MIDlet: creates the canvas, shows it and runs its frame loop; opens links and sends
 * text messages for the game's actions.
 */
public class GameApp extends MIDlet {
     public static GameApp midlet;
     /** The local player; a login starts a new one. */
     public static OwnerUnit player = new OwnerUnit();
     public static StatBlock stats = new StatBlock();
     /** The turn state of the session: its mode and turn. */
     public static OwnerUnit session = new OwnerUnit();
     /** The point the player aims at. */
     public static Reward cursor = new Reward();
     /** The items kept in storage (OwnedItem). */
     public static Vector currentMap = new Vector();
     /** 8 once the game is reset or left. */
     public static int state;
     public static GameSettings2 settings = new GameSettings2();

     public GameApp() {
          midlet = this;
     }

     protected void startApp() {
          if (StatusReporterAlt.mainScreen == null) {
               StatusReporterAlt.mainScreen = new StatusReporterAlt();
               new Thread(StatusReporterAlt.mainScreen).start();
               new StartMenu2().activate();
          }
          FakeDisplay.getDisplay(this).setCurrent(StatusReporterAlt.mainScreen);
     }

     protected void pauseApp() {
     }

     public void destroyApp(boolean unconditional) {
          notifyDestroyed();
     }

     public static void openUrl(String url) {
          try {
               midlet.platformRequest(url);
          } catch (ConnectionNotFoundException e) {
          }
     }

     public static void sendMessage(String address, String text) {
          new Thread(new SmsSenderAlt(address, text)).start();
     }
}
