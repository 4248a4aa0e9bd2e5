package unnamed;

import multime.MultiME;

/**
 * Opens a session with the two strings, passed in constructor order.
 */
final class StringPairAction implements Action2 {

    private String text1;
    private String text2;

    static {
        MultiME.classLoaded("tj");
    }

    public StringPairAction(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

    public final void show() {
        MenuBuilder2.openSession(text1, text2);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tj");
    }

    public static void staticSuperCleaningRoutine() {}
}
