package main;

import org.microemu.app.Headless;

/** Starts a MIDlet in MicroEmulator's headless host, as the README's headless start does. */
final class Emulator {
     private Emulator() {
     }

     static void start(String midlet) {
          Headless.main(new String[] {"--appclassloader", "system", midlet});
     }

     /** The text that the canvas's text popup shows. */
     static String popupText(Object popup) throws Exception {
          java.lang.reflect.Field title = popup.getClass().getDeclaredField("title");
          title.setAccessible(true);
          return (String) title.get(popup);
     }

     interface Condition {
          boolean holds() throws Exception;
     }

     /** Waits up to ten seconds for the condition and fails the test if it never holds. */
     static void await(String what, Condition condition) throws Exception {
          for (long end = System.currentTimeMillis() + 10000; !condition.holds(); Thread.sleep(20)) {
               if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
               }
          }
     }
}
