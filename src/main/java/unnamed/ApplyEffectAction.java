/*
 * Once confirmed, applies an item effect through the Engine singleton and then closes the menu.
 * The stored mode picks the Engine call: mode 2 or 3 becomes the three-argument call with a
 * leading 1 or 0, and any other mode goes to the two-argument call.
 */
package unnamed;

import multime.MultiME;

final class ApplyEffectAction implements Action2
{
    private final int mode;
    private final int value;
    private final OwnedItem entry;

    ApplyEffectAction(final int mode, final int value, final OwnedItem uiItemSlot) {
        this.mode = mode;
        this.value = value;
        this.entry = uiItemSlot;
    }

    public final void show() {
        if (this.mode == 2) {
            Engine.getInstance().applyEffect(1, this.value, this.entry.itemId);
        }
        else if (this.mode == 3) {
            Engine.getInstance().applyEffect(0, this.value, this.entry.itemId);
        }
        else {
            // Here mode is narrowed to a byte, so values outside -128..127 wrap.
            Engine.getInstance().applyEffect(this.entry.itemId, (byte)this.mode);
        }
        main.StatusReporterAlt.closeMenu();
    }

    static {
        MultiME.classLoaded("wx");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wx");
    }

    public static void staticSuperCleaningRoutine() {}
}
