package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * Shared helpers, plus a menu action that offers one link entry. The helpers look up held item
 * counts, sleep for a time scaled by MenuBuilder2.seed, split text into lines, sort byte arrays,
 * and classify a group of byte values into a pattern code.
 */
public final class Utils implements Action2 {
    static {
        MultiME.classLoaded("os");
    }

    Utils() {}

    public final void show() {
        Vector v;
		(v = new Vector()).addElement(new MenuItem3(Texts.linkLabel, new SendMessageAction(decode(new int[]{71,83,83,79,25,14,14,86,64,79,70,64,76,68,13,72,77}))));
        v.addElement(main.StatusReporterAlt.backItem);
        main.StatusReporterAlt.showMenu(Texts.linkTitle, v);
    }

    // Each character is stored as its code minus 33
    private static String decode(int[] array) { String string = ""; for (int i = 0; i < array.length; ++i) { string += (char)(array[i] + 33); } return string; }

    public static int getItemCount(int n) {
        for (int i = 0; i < GameData.records.size(); i++) {
            EntityRecord s;
            if ((s = (EntityRecord) GameData.records.elementAt(i)).id == n) {
                return s.count;
            }
        }
        // When no record has the id, it returns the negation of MenuBuilder2.seed if that is
        // positive, otherwise 0. For example, seed -2 gives 2 and seed 1 gives 0.
        if (-MenuBuilder2.seed <= 0) {
            return 0;
        }
        return -MenuBuilder2.seed;
    }

    /**
     * Waits seed times n milliseconds, so seed 1 and n 20 waits 20 ms. An interruption ends the
     * wait early and is ignored.
     */
    public static void sleep(int n) { try { Thread.sleep(MenuBuilder2.seed * n); } catch (InterruptedException ex) {} }

    /**
     * Splits on '\n' only and drops empty lines, so "a\n\nb\n" gives ["a", "b"]. Any '\r' stays in
     * the text.
     */
    public static Vector splitLines(String s) {
        Vector v = new Vector();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); ++i) {
            char c;
            if ((c = s.charAt(i)) == '\n') {
                if (sb.length() > 0) {
                    v.addElement(sb.toString());
                }
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        if (sb.length() > 0) {
            v.addElement(sb.toString());
        }
        return v;
    }

    /**
     * Sorts in place, ascending, by comparing every pair (i, j) with i < j and swapping when they
     * are out of order.
     */
    public static void sort(byte[] array) {
        for (int i = 0; i < array.length - 1; ++i) {
            for (int j = i + 1; j < array.length; ++j) {
                if (array[i] > array[j]) {
                    byte b = array[i];
                    array[i] = array[j];
                    array[j] = b;
                }
            }
        }
    }

    // Classifies a set of values grouped by value / 4; returns -1 when no pattern matches
    public static byte comboType(byte[] array) {
        // The checks below compare only neighbouring entries, so they assume the values are in
        // ascending order, as sort leaves them. An empty array matches nothing and returns -1.
        if (array.length == 1) {
            return 0;
        }
        if (array.length == 2 && array[0] / 4 == array[1] / 4) {
            return 2;
        }
        if (array.length == 3 && array[0] / 4 == array[1] / 4 && array[1] / 4 == array[2] / 4) {
            return 3;
        }
        // i marks six values that form three pairs in consecutive groups. For example, 0,1,4,5,8,9
        // gives groups 0,0,1,1,2,2 and returns 4. Odd positions must match their left neighbour's
        // group, and even positions must be exactly one group higher.
        int i = 1;
        checkThreePairs: {
            if (array.length == 6) {
                for (int j = 1; j < array.length; ++j) {
                    if ((j % 2 == 1 && array[j - 1] / 4 != array[j] / 4) || (j % 2 == 0 && array[j - 1] / 4 != array[j] / 4 - 1)) {
                        i = 0;
                        break checkThreePairs;
                    }
                }
                break checkThreePairs;
            }
            i = 0;
        }
        if (i != 0) {
            return 4;
        }
        // Same test for eight values forming four consecutive pairs, which returns 5.
        int j = 1;
        checkFourPairs: {
            if (array.length == 8) {
                for (int k = 1; k < array.length; ++k) {
                    if ((k % 2 == 1 && array[k - 1] / 4 != array[k] / 4) || (k % 2 == 0 && array[k - 1] / 4 != array[k] / 4 - 1)) {
                        j = 0;
                        break checkFourPairs;
                    }
                }
                break checkFourPairs;
            }
            j = 0;
        }
        if (j != 0) {
            return 5;
        }
        // Four values in one group return 6. Two and three values in one group were already caught
        // above as 2 and 3.
        if (array.length == 4 && array[0] / 4 == array[1] / 4 && array[1] / 4 == array[2] / 4 && array[2] / 4 == array[3] / 4) {
            return 6;
        }
        int n = 1;
        checkRun: {
            // Three or more values whose groups each rise by one count as a run, for example 3,4,8
            // with groups 0,1,2, which returns 1.
            if (array.length >= 3) {
                for (int n2 = 1; n2 < array.length; ++n2) {
                    if (array[n2 - 1] / 4 != array[n2] / 4 - 1) {
                        n = 0;
                        break checkRun;
                    }
                }
                // A run whose last group is 12 is rejected. For example, 40,44,48 (groups
                // 10,11,12) falls through to -1.
                n = (array[array.length - 1] / 4 != 12) ? 1 : 0;
                break checkRun;
            }
            n = 0;
        }
        if (n != 0) {
            return 1;
        }
        return -1;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("os");
    }

    public static void staticSuperCleaningRoutine() {}
}
