/*
 * A menu action that carries an item id, a quantity and the index of a chosen option. When shown,
 * it first offers the string "itemId-qty-option", for example "12-3-1", to CommandHandler. Only if
 * tryHandle returns false does it send the three values to the engine as a response.
 */
package unnamed;

import multime.MultiME;

final class ChooseOptionAction implements Action2
{

    static {
        MultiME.classLoaded("rq");
    }

    ChooseOptionAction(int itemId, byte qty, int option)
    {
        this.itemId = itemId;
        this.qty = qty;
        this.option = option;
    }

    public final void show()
    {
        if(!CommandHandler.getInstance().tryHandle((new StringBuffer(String.valueOf(itemId))).append("-").append(qty).append("-").append(option).toString()))
            Engine.getInstance().sendResponse(itemId, qty, option);
    }

    private final int itemId;
    private final byte qty;
    private final int option;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
