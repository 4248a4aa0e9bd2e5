/*
 * Adds a food item when chosen: the constructor stores the id, and show() passes a fixed label
 * string and that id to GameLogic.addItem.
 */
package unnamed;

import multime.MultiME;

final class FoodAction implements Action2 {

    static {
        MultiME.classLoaded("tp");
    }

    public FoodAction(int i) {
        foodId = i;
    }

    public final void show() {
        GameLogic.getInstance().addItem("Th\u1EE9c \u0103n", foodId);
    }

    /**
     * Set only in the constructor, so each instance always adds the same item.
     */
    private int foodId;

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("tp");
    }

    public static void staticSuperCleaningRoutine() {}
}
