package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Buys a stage's reward with the items it asks for. Twin: BuyItemsAction (copy B).
 */
final class StageBuyAction implements Action {
	private final StageConfig stage;

	static {
		MultiME.classLoaded("w");
	}

	StageBuyAction(StageConfig stage) {
		this.stage = stage;
	}

	/**
	 * Checks every requirement in order and stops at the first one short, naming it. sendBuy goes
	 * out only when all pass, and is then followed by back().
	 */
	public final void execute() {
		String name;
		ItemEntry3 record;
		// every required item must be in stock in the required amount
		for (int i = 0; i < this.stage.itemIds.length; ++i) {
			// Ids 50–99 whose category is neither 1 nor 2 get no name appended to the message.
			name = "";
			// Same id ranges and record lookups as StageCardEntry's drawing.
			if (this.stage.itemIds[i] < 100) {
				record = ItemEntry3.findById(GameState.goods, this.stage.itemIds[i]);
				if (this.stage.itemIds[i] < 50) {
					name = Drawing.getSprite(this.stage.itemIds[i]).label;
				} else if (Drawing.getTemplate(this.stage.itemIds[i]).category == 1) {
					name = Strings.optionPrefixA + " " + Drawing.getTemplate(this.stage.itemIds[i]).displayName;
				} else if (Drawing.getTemplate(this.stage.itemIds[i]).category == 2) {
					name = Strings.optionPrefixB + " " + Drawing.getTemplate(this.stage.itemIds[i]).displayName;
				}
			} else {
				record = ItemEntry3.findById(GameState.items, this.stage.itemIds[i]);
				name = GameState.getItemType(this.stage.itemIds[i]).name;
			}

			if (record == null || record.count < this.stage.amounts[i]) {
				GameCore.showMessage(Strings.notEnoughPrefix + name);
				return;
			}
		}

		Network2.getInstance().sendBuy(this.stage.taskId);
		MessageBox.getInstance().back();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("w");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
