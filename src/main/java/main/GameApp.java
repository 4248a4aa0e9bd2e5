package main;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;

import unnamed.StartMenu2;

/**
 * Copy B's MIDlet: creates the canvas, shows it and runs its frame loop; opens links and sends
 * text messages for the game's actions.
 */
public class GameApp extends MIDlet {
     public static GameApp midlet;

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
