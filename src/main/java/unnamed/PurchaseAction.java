/*
 * An action that sends its item id and quantity, together with the text-input editor's value, to
 * the engine as a response and then closes the menu. The editor value is read when the action is
 * shown, not when it is built.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class PurchaseAction implements Action2
{

    static {
        MultiME.classLoaded("rm");
    }

    PurchaseAction(int itemId, byte qty)
    {
        this.itemId = itemId;
        this.qty = qty;
    }

    public final void show()
    {
        Engine.getInstance().sendResponse(itemId, qty, StatusReporterAlt.textInput.editor.getValue());
        StatusReporterAlt.closeMenu();
    }

    private final int itemId;
    private final byte qty;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
