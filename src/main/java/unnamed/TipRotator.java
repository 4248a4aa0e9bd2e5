/*
 * Sends a list of lines one at a time, every 3 seconds, through MenuBuilder2.dispatchCommand on a
 * background thread, until stopped. The lines come from Texts.defaultTips, or from setTips when
 * given a string, split at newlines. An instance built with true starts the loop. One built with
 * false clears the shared running flag, which ends the loop.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class TipRotator implements Action2, Runnable {
    public static String customTips;
    public static boolean running;
    private static Vector tips;
    private int index;
    /**
     * True means this instance starts the loop, false means it stops the loop.
     */
    private boolean starting;

    static {
        MultiME.classLoaded("oq");
        running = false;
        tips = Utils.splitLines(Texts.defaultTips);
    }

    public TipRotator(boolean flushOnRollover) { this.index = 0; this.starting = flushOnRollover; }

    public static void setTips(String customTips) {
        // A null argument is stored but leaves the current list in place.
        if ((TipRotator.customTips = customTips) != null) {
            tips = Utils.splitLines(customTips);
        }
    }

    public final void show() {
        if (!this.starting) {
            // The running thread sees the cleared flag only after its current 3-second wait. It
            // then ends and shows the stopped message.
            running = false;
            return;
        }
        if (running) {
            return;
        }
        new Thread(this).start();
        // The started message is shown right after the thread is launched, before running is set
        // inside run().
        main.StatusReporterAlt.showMessage(Texts.tipsStarted);
    }

    public final void run() {
        running = true;
        while (running) {
            Utils.sleep(3000);
            // The index belongs to this instance and wraps to 0 after the last tip. The first tip
            // appears after 3 seconds. An empty text sends nothing.
            if (tips.size() == 0) {
                continue;
            }
            MenuBuilder2.dispatchCommand((String) tips.elementAt(this.index));
            this.index++;
            if (this.index >= tips.size()) {
                this.index = 0;
            }
        }
        main.StatusReporterAlt.showMessage(Texts.tipsStopped);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("oq");
        running = false;
        tips = Utils.splitLines(Texts.defaultTips);
    }

    /**
     * Clears the custom text and the running flag, and drops the list.
     */
    public static void staticSuperCleaningRoutine() {
        customTips = null;
        running = false;
        tips = null;
    }
}
