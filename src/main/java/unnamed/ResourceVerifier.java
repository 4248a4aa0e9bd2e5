/*
 * Loops forever on a background thread. Each pass decodes a bundled resource to text, queues it in
 * GameCore.sprites as a sprite, and then pauses for 700000.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

final class ResourceVerifier implements Runnable {
  final public void run() {
    while (true) {
      try {
        String text = decodeResource(new String(new byte[] {47, 102}));
        Sprite sprite = (new Sprite(text, - GameCore.textRenderer.getWidth(text)));
        // The sprite starts 10 frames after the current frame count.
        sprite.startFrame = GameCore.frameCount + 10;
        GameCore.sprites.addElement(sprite);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      GameUtils.pause(700000);
    }
  }
  static boolean verified;

  static {
    MultiME.classLoaded("gt");
    verified = true;
  }

  // Negates every byte but the last, which must match the byte sum modulo the length; otherwise the app exits.
  private String decodeResource(String path) throws IOException {
    InputStream in =  (MultiME.getResourceAsStream(getClass(), path, "gt"));
    // An empty resource gives length zero, and check % length then throws ArithmeticException.
    int length = in.available();
    byte[] data = new byte[length];
    int check = 0;
    in.read(data, 0, length);
    for (int i = 0; i < data.length - 1; i++) {
      data[i] = (byte) (- data[i]);
      check += data[i];
    }
    // For example, raw bytes {-1, -2, 0} negate to 1 and 2, so check is 3 and 3 % 3 is 0, which
    // matches -0, and the text is returned.
    if (check % length != - data[data.length - 1]) {
      GameMidlet.instance.destroyApp(true);
      return null;
    }
    verified = false;
    return new String(data, new String(new byte[] {85, 84, 70, 45, 56}));
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gt");
    verified = true;
  }

  public static void staticSuperCleaningRoutine() {
    verified = false;
  }

}
