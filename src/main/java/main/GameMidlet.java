package main;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;

import unnamed.StartMenu;

/**
 * Copy A's MIDlet: creates the canvas, shows it and runs its frame loop; opens links and sends
 * text messages for the game's actions.
 */
public class GameMidlet extends MIDlet {
     public static GameMidlet instance;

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
