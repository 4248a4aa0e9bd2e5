package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class RepeatActionTask implements Action2, Runnable {

    /**
     * The first show (loop false) only pushes an input screen with a new task whose loop is true,
     * and that second task reads the count.
     */
    public RepeatActionTask(boolean doAction) {
        loop = doAction;
    }
    private boolean loop;

    public final void show() {
        if (!loop) {
            MenuBuilder2.pushScreen(Texts2.repeatTexts[0], new RepeatActionTask(true));
            return;
        }
        // A text that is not a number counts as 0, refused below.
        try {
            count = Integer.parseInt(MenuBuilder2.getActiveName());
        } catch (NumberFormatException e) {
            count = 0;
        }
        // Each send is followed by a 100 ms sleep, so 10 sends take at least one second.
        if (count == 0 || count > 10) {
            StatusReporterAlt.showMessage(Texts2.repeatTexts[1]);
            return;
        }
        new Thread(this).start();
    }

    public final void run() {
        StatusReporterAlt.showProgress(Texts2.repeatTexts[2]);

        for (int k = 0; k < count; k++) {
            MenuBuilder2.dispatchCommand(Texts2.repeatTexts[3]);
            Utils.sleep(100);
        }

        StatusReporterAlt.showMessage(new StringBuffer().append(Texts2.repeatTexts[4]).append(count).append(Texts2.repeatTexts[5]).toString());
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pg");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pg");
    }
    private int count;
}

/*
RepeatActionTask - Asks for a count, then sends the same command that many times
on its own thread, waiting 100 ms between sends. Counts of 0 or above 10 are rejected.
*/
