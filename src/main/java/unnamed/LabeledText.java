/*
 * A plain holder of three strings, a label, a value and a hint, with no behaviour of its own.
 */
package unnamed;

import multime.MultiME;

public final class LabeledText
{

    public String label;
    public String value;
    public String hint;

    static {
        MultiME.classLoaded("ri");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
