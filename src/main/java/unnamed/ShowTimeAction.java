/*
 * Shows the device's current time from its default calendar, then a greeting picked by hour on a
 * new line, as one message through GameCore.showMessage.
 */
package unnamed;

import java.util.Calendar;

import main.GameCore;

import multime.MultiME;

final class ShowTimeAction implements Action {
  final public void execute() {
    Calendar calendar = Calendar.getInstance();
    StringBuffer buf = new StringBuffer();
    // Fields are not zero-padded; for example, 9:05:07 prints as 9:5:7.
    buf.append(calendar.get(Calendar.HOUR_OF_DAY)).append(':');
    buf.append(calendar.get(Calendar.MINUTE)).append(':');
    buf.append(calendar.get(Calendar.SECOND)).append('\n');
    // The hour is read from the same Calendar instance as the printed time, so the greeting and
    // the displayed hour always agree.
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    // Greeting by hour: 0-4 uses 0, 5-8 uses 1, 9-12 uses 2, 13-16 uses 3, 17-21 uses 4, and 22-23
    // uses 5.
    if (hour < 5) {
      buf.append(Texts.greetings[0]);
    } else if (hour < 9) {
      buf.append(Texts.greetings[1]);
    } else if (hour < 13) {
      buf.append(Texts.greetings[2]);
    } else if (hour < 17) {
      buf.append(Texts.greetings[3]);
    } else if (hour < 22) {
      buf.append(Texts.greetings[4]);
    } else {
      buf.append(Texts.greetings[5]);
    }
    GameCore.showMessage(buf.toString());
  }

  /**
   * Reports the same tag to MultiME as the static initializer below.
   */
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gz");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("gz");
  }

}
