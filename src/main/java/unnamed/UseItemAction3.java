/*
 * Sends a request to use the stored item at the given slot, then closes the current menu. The slot
 * index is narrowed to a short, so values above 32767 wrap.
 */
package unnamed;

import multime.MultiME;

final class UseItemAction3 implements Action2 {
    private final int slotIndex;

    static {
        MultiME.classLoaded("oo");
    }

    UseItemAction3(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void show() {
        ServerClient.getInstance().useStoredItem((short) this.slotIndex);
        main.StatusReporterAlt.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("oo");
    }

    public static void staticSuperCleaningRoutine() {}
}
