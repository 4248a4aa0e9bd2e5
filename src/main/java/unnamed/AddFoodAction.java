package unnamed;

/**
 * Copy A's entry that adds a food of the given id, under the fixed label. Twin: FoodAction (copy
 * B).
 */
final class AddFoodAction implements Action {
	private final int foodId;

	public AddFoodAction(int foodId) {
		this.foodId = foodId;
	}

	public final void execute() {
		HelpText.getInstance().addItem("Th\u1EE9c \u0103n", foodId);
	}
}
