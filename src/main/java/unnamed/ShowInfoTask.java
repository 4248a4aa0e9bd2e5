package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class ShowInfoTask implements Action2 {

    public final void show() {
        StatusReporterAlt.showPrompt(new StringBuffer().append(Texts2.infoPrefix).append(decodeText(new int[] {54, 64, 79, 38, 64, 76, 68, 13, 40, 77})).toString(), -1,
                new Utils());
    }

    /**
     * Each code plus 33 becomes one char, so code 0 gives char 33. Chars are appended in array
     * order.
     */
    private static String decodeText(int[] codes) {
        String text = "";
        for (int k = 0; k < codes.length; k++) {
            text = new StringBuffer().append(text).append((char) (codes[k] + 33)).toString();
        }
        return text;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pu");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pu");
    }
}

/*
ShowInfoTask - Shows a message made of the info prefix and a text decoded by
adding 33 to each code.
*/
