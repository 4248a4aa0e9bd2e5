package main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

/** Starts a MIDlet in MicroEmulator's headless host, as the README's headless start does, and drives it. */
public final class Emulator {
     private Emulator() {
     }

     public static void start(String midlet) {
          Headless.main(new String[] {"--appclassloader", "system", midlet});
     }

     public interface Condition {
          boolean holds() throws Exception;
     }

     /** Waits up to ten seconds for the condition and fails the test if it never holds. */
     public static void await(String what, Condition condition) throws Exception {
          for (long end = System.currentTimeMillis() + 10000; !condition.holds(); Thread.sleep(20)) {
               if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
               }
          }
     }

     /** A field of an object, private ones included. */
     public static Object field(Object owner, String name) throws Exception {
          for (Class type = owner.getClass(); ; type = type.getSuperclass()) {
               try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(owner);
               } catch (NoSuchFieldException e) {
                    if (type.getSuperclass() == null) {
                         throw e;
                    }
               }
          }
     }

     /** The text that the canvas's text popup shows. */
     public static String popupText(Object popup) throws Exception {
          return (String) field(popup, "title");
     }

     /**
      * Presses the key of a game action (Canvas.RIGHT, FIRE...), or a raw key code below 0 (-6, -7 soft keys),
      * and waits for the frame that reads it: the loop clears the canvas's key flags at each frame's end, so
      * two keys never fall into one frame.
      */
     public static void key(Canvas canvas, int key) throws Exception {
          call(canvas, "keyPressed", key < 0 ? key : canvas.getKeyCode(key));
          for (Field field : canvas.getClass().getDeclaredFields()) {
               if (field.getType() == boolean[].class) {
                    boolean[] flags = (boolean[]) field.get(null);
                    await("the frame that reads the key", () -> {
                         synchronized (flags) {
                              for (boolean flag : flags) {
                                   if (flag) {
                                        return false;
                                   }
                              }
                              return true;
                         }
                    });
               }
          }
     }

     /** Steps the open popup's list right to the entry and chooses it, a frame per key. */
     public static void choose(Canvas canvas, int index) throws Exception {
          for (int i = 0; i < index; i++) {
               key(canvas, Canvas.RIGHT);
          }
          key(canvas, Canvas.FIRE);
     }

     /** One pointer event: pointerPressed, pointerDragged or pointerReleased. */
     public static void press(Canvas canvas, String event, int x, int y) throws Exception {
          call(canvas, event, x, y);
     }

     public static void tap(Canvas canvas, int x, int y) throws Exception {
          call(canvas, "pointerPressed", x, y);
          call(canvas, "pointerReleased", x, y);
     }

     private static void call(Canvas canvas, String name, int... args) throws Exception {
          Class[] types = new Class[args.length];
          Object[] values = new Object[args.length];
          for (int i = 0; i < args.length; i++) {
               types[i] = int.class;
               values[i] = args[i];
          }
          Method method = Canvas.class.getDeclaredMethod(name, types);
          method.setAccessible(true);
          method.invoke(canvas, values);
     }
}
