/*
 * Puts a countdown bubble over every animal on a background thread. For each animal, the type sets
 * a base value, which is multiplied by 24. The animal's age divided by 60 is then subtracted to
 * give the remaining hours, and the result is written into a TextBubble 45 units above the animal.
 * The static noItems flag records whether this run found any animal. If it found none, a message
 * is shown instead.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class CountdownThread implements Action2, Runnable {

    /**
     * Reset to true at the start of every run, so the value left by staticSuperCleaningRoutine
     * never decides whether the message appears.
     */
    private static boolean noItems;

    static {
        MultiME.classLoaded("tm");
        noItems = true;
    }

    public CountdownThread() {
    }

    public final void show() {
        (new Thread(this)).start();
    }

    public final void run() {
        if(PollingFetcher.verified)
            return;
        noItems = true;
        Vector units = GameData.animals;
        int i = units.size() - 1;
        // Walks the vector from the last index down to 0. The i < 0 test is the only exit, so an
        // empty vector leaves the loop at once.
        do {
            if(i < 0)
                break;
            Unit unit = (Unit) units.elementAt(i);
            int hours;
            switch(unit.type) {
            case 50:
                hours = 7;
                break;

            case 53:
                hours = 15;
                break;

            case 52:
                hours = 20;
                break;

            case 56:
                hours = 7;
                break;

            case 55:
                hours = 10;
                break;

            // Any type not listed, including 50 and 56's neighbours such as 51 or 54, uses 30.
            default:
                hours = 30;
                break;
            }
            // For example, with typeId 50 and 6000 ticks: 7 * 24 - 100 = 68, shown as 2 with
            // countdownTexts[2] and 20 with [1]. Values of 24 or less use [1] only.
            int remainingHours = hours * 24 - unit.age / 60;
            // The result is not clamped. An age past the limit gives 24 or less, zero or negative,
            // and takes the single-unit form.
            if(remainingHours <= 24)
                unit.bubble = new TextBubble(100, remainingHours + Texts2.countdownTexts[1], (byte) 0);
            else
                unit.bubble = new TextBubble(100, remainingHours / 24 + Texts2.countdownTexts[2] + remainingHours % 24 + Texts2.countdownTexts[1], (byte) 0);
            // Each run replaces the unit's previous bubble rather than updating it.
            unit.bubble.setPosition(unit.x, unit.y - 45);
            if(units.size() > 0)
                noItems = false;
            --i;
        } while(true);
        // The message appears only when this run found no animal.
        if(noItems)
            main.StatusReporterAlt.showMessage(Texts2.countdownTexts[0]);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tm");
        noItems = true;
    }

    public static void staticSuperCleaningRoutine() {
        noItems = false;
    }
}
