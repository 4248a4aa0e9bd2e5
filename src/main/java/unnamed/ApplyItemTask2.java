package unnamed;

import multime.MultiME;

final class ApplyItemTask2 implements Action2 {

    ApplyItemTask2(int slotIndex, int itemId) {
        this.slotIndex = slotIndex;
        this.itemId = itemId;
    }
    private final int slotIndex;

    public final void show() {
        // slotIndex is sent as the short and itemId as the byte, with 1 as the third argument.
        // selectionActive is cleared after the request.
        ServerClient.getInstance().apply((short) slotIndex, (byte) itemId, 1);
        Screen3.selectionActive = false;
    }
    private final int itemId;

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pc");
    }
}
