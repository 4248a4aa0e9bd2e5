/*
 * Shared static helpers plus one menu action. execute shows a two-entry menu: the first entry
 * opens a text that buildText builds from a code table, and the second is the common back item.
 * The helpers read held item counts from GameState.items, sleep for scaled intervals, split text
 * into lines, sort byte arrays, and rank a group of byte values into a combination code that
 * classifyCombo returns.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

public final class GameUtils implements Action {

    static {
        MultiME.classLoaded("co");
    }

    GameUtils() {
    }

    public final void execute() {
        Vector items = new Vector();
        // The first entry wraps a CommandAction, so choosing it passes the built text to
        // GameMidlet.openUrl.
        items.addElement(
            new MenuItem(
                Texts.commandTitle,
                new CommandAction(
                    buildText(
                        new int[]{71, 83, 83, 79, 25, 
                        14, 14, 86, 64, 79,
                        70, 64, 76, 68, 13,
                        72, 77}
                    )
                )
            )
        );
        items.addElement(GameCore.backItem);
        GameCore.showMenu(Texts.commandLabel, items);
    }

    // each code is stored 33 below its character value
    private static String buildText(int[] arr) {
        // Built by repeated string concatenation, and an empty array gives an empty string.
        String text = "";
        for (int i = 0; i < arr.length; i++) {
            text = text + (char) (arr[i] + 33);
        }
        return text;
    }

    /**
     * Returns the count of the first entry with this id. An id that is not held falls back to a
     * value derived from HelperMenus.seedByte.
     */
    public static int getItemCount(int itemId) {
        for (int i = 0; i < GameState.items.size(); i++) {
            ItemEntry3 item;
            if ((item = (ItemEntry3) GameState.items.elementAt(i))
                .id == itemId) {
                return item.count;
            }
        }
        // With no match the result is -seedByte when seedByte is negative, otherwise 0: seedByte
        // -2 gives 2, seedByte 3 gives 0.
        return -HelperMenus.seedByte > 0 ? -HelperMenus.seedByte : 0;
    }

    public static void pause(int ms) {
        try {
            // The sleep is ms multiplied by HelperMenus.seedByte, so callers pass relative units,
            // not fixed milliseconds.
            Thread.sleep(HelperMenus.seedByte * ms);
        } catch (InterruptedException ie) {
        }
    }

    /**
     * Splits on '\n' only and drops empty pieces, so "a\n\nb\n" gives ["a", "b"] and an empty text
     * gives an empty Vector. Any '\r' stays inside the lines.
     */
    public static Vector splitLines(String text) {
        Vector lines = new Vector();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c;
            if ((c = text.charAt(i)) == '\n') {
                if (sb.length() > 0) {
                    lines.addElement(sb.toString());
                }
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        if (sb.length() > 0) {
            lines.addElement(sb.toString());
        }
        return lines;
    }

    /**
     * Sorts ascending in place by exchange, so after pass i position i holds the smallest
     * remaining value. Arrays of length 0 or 1 are left as they are.
     */
    public static void sortBytes(byte[] arr) {
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = i + 1; j < arr.length; j++) {
                if (arr[i] > arr[j]) {
                    byte tmp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = tmp;
                }
            }
        }
    }

    // groups of four consecutive values share a rank (value / 4)
    public static byte classifyCombo(byte[] arr) {
        // Returns 0 for one value, 2 for a pair, 3 for a triple, 4 for three consecutive pairs, 5
        // for four consecutive pairs, 6 for four of a kind, 1 for a run of three or more ranks,
        // and -1 otherwise, including an empty array. Neighbour comparisons only match runs in
        // ascending order.
        boolean single;
        if ((single = arr.length == 1)) {
            return 0;
        }
        boolean pair;
        if (arr.length == 2
            && arr[0] / 4 == arr[1] / 4) {
            pair = true;
        } else {
            pair = false;
        }
        if (pair) {
            return 2;
        }
        boolean triple;
        if (arr.length == 3
            && arr[0] / 4 == arr[1] / 4
            && arr[1] / 4 == arr[2] / 4) {
            triple = true;
        } else {
            triple = false;
        }
        if (triple) {
            return 3;
        }
        boolean threePairRun;
        if (arr.length == 6) {
            boolean matches = true;
            for (int i = 1; i < arr.length; i++) {
                // At odd i the rank must equal the one before (a pair), and at even i it must be
                // one higher. Ranks 3,3,4,4,5,5 match, while 3,3,5,5,6,6 fail at i = 2.
                if (((i % 2) != 1 || arr[i - 1] / 4
                                  == arr[i] / 4)
                                && (i % 2 != 0
                                    || arr[i - 1] / 4 
                                    == arr[i] / 4 - 1)) {
                    continue;
                }
                matches = false;
                break;
            }
            threePairRun = matches;
        } else {
            threePairRun = false;
        }
        if (threePairRun) {
            return 4;
        }
        boolean fourPairRun;
        if (arr.length == 8) {
            boolean matches = true;
            for (int i = 1; i < arr.length; i++) {
                if (((i % 2) != 1 || arr[i - 1] / 4
                                  == arr[i] / 4)
                                && (i % 2 != 0
                                    || arr[i - 1] / 4
                                    == arr[i] / 4 - 1)) {
                    continue;
                }
                matches = false;
                break;
            }
            fourPairRun = matches;
        } else {
            fourPairRun = false;
        }
        if (fourPairRun) {
            return 5;
        }
        boolean fourOfAKind;
        if (arr.length == 4
            && arr[0] / 4 == arr[1] / 4
            && arr[1] / 4 == arr[2] / 4
            && arr[2] / 4 == arr[3] / 4) {
            fourOfAKind = true;
        } else {
            fourOfAKind = false;
        }
        if (fourOfAKind) {
            return 6;
        }
        boolean straight;
        // Each rank must be exactly one above the one before, and the run may not end on rank 12.
        // Values 0, 4, 8 have ranks 0, 1, 2 and pass, while a run whose last value is 48 to 51 is
        // refused.
        if (arr.length >= 3) {
            straight = true;
            for (int i = 1; i < arr.length; i++) {
                if (arr[i - 1] / 4 == arr[i] / 4 - 1) {
                    continue;
                }
                straight = false;
                break;
            }
            if (arr[arr.length - 1] / 4
                == 12) {
                straight = false;
            }
        } else {
            straight = false;
        }
        if (straight) {
            return 1;
        }
        return -1;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("co");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
