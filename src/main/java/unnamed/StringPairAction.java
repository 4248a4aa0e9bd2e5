/*
 * Carries a title and text pair to the information page: both strings are fixed in the constructor
 * and passed unchanged on every show() call.
 */
package unnamed;

import multime.MultiME;

/**
 * Opens the information page (MenuBuilder2.openInfo) with its title and text.
 */
final class StringPairAction implements Action2 {

    private String title;
    private String text;

    static {
        MultiME.classLoaded("tj");
    }

    public StringPairAction(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * Each call reopens the page with the same two strings.
     */
    public final void show() {
        MenuBuilder2.openInfo(title, text);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tj");
    }

    public static void staticSuperCleaningRoutine() {}
}
