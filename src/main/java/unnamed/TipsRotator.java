/*
 * Action that starts or stops a background loop posting one line of text at a time through
 * HelperMenus.logLine. The lines come from Texts.tips at load, or from setTexts later. The static
 * active flag both stops the loop and keeps a second loop from starting. An instance built with
 * false only clears active, which ends a running loop after its current pause.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class TipsRotator implements Action, Runnable {

    private boolean enabled;
    public static boolean active;
    private int lineIndex = 0;
    private static Vector lines;
    public static String source;

    static {
        MultiME.classLoaded("cm");
        active = false;
        lines = GameUtils.splitLines(Texts.tips);
    }

    public TipsRotator(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null text is stored in source but keeps the previous lines.
     */
    public static void setTexts(String text) {
        source = text;
        if (text != null) {
            lines = GameUtils.splitLines(source);
        }
    }

    public final void execute() {
        if (!this.enabled) {
            active = false;
            return;
        }
        if (active) {
            return;
        }
        new Thread(this).start();
        GameCore.showMessage(Texts.tipsStatus);
    }

    public final void run() {
        active = true;
        while (active) {
            GameUtils.pause(3000);
            // An empty text sends nothing.
            if (lines.size() == 0) {
                continue;
            }
            // Posts lines in order and wraps back to 0 after the last one, so three lines post 0,
            // 1, 2, 0, and so on.
            HelperMenus.logLine((String) lines.elementAt(this.lineIndex));
            this.lineIndex++;
            if (this.lineIndex >= lines.size()) {
                this.lineIndex = 0;
            }
        }
        GameCore.showMessage(Texts.tipsStopped);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cm");
        active = false;
        lines = GameUtils.splitLines(Texts.tips);
    }

    public static void staticSuperCleaningRoutine() {
        source = null;
        active = false;
        lines = null;
    }
}
