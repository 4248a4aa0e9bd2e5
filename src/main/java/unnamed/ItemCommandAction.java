package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action to apply a command to an item.
 * <p>
 * Based on family and target, offers a skill use, uses the item directly,
 * or offers a trade request.
 */
final class ItemCommandAction implements Action {
	/** Item being acted upon; id -1 means look it up in itemIds. */
	private final Item item;

	/** Array of item IDs for dynamic lookup. */
	private final short[] itemIds;

	/** Index into itemIds and labels. */
	private final int index;

	/** Family of action (99=skill use, other=passed to the trade request). */
	private final int family;

	/** Trade target type (-1 uses the item directly). */
	private final int target;

	/** Confirmation labels. */
	private final String[] labels;

	static {
		MultiME.classLoaded("ky");
	}

	ItemCommandAction(Item item, short[] itemIds, int index, int family, int target, String[] labels) {
		this.item = item;
		this.itemIds = itemIds;
		this.index = index;
		this.family = family;
		this.target = target;
		this.labels = labels;
	}

	/**
	 * Dispatches the item command based on family and target.
	 * <p>
	 * Resolves the item either directly or dynamically from the item ID array.
	 *
	 * @see GameCore#showMenu
	 */
	public final void execute() {
		Item targetItem = this.item;
		// An id of -1 is a placeholder resolved from itemIds[index]. index must also be valid for
		// labels.
		if (this.item.spriteType == -1) {
			targetItem = GraphicsUtil.findItem(itemIds[this.index]);
		}
		short itemId = targetItem.spriteType;

		// Use skill if family is 99
		if (family == 99) {
			// The skill check runs first, so family 99 never reaches the use or trade branches.
			GameCore.showMenu(Strings.useSkillLabel, new UseSkillAction(itemId));
			return;
		}

		// Use the item directly or open the trade menu
		if (this.target == -1) {
			HelpText.useItem(targetItem);
		} else {
			// The trade request gets target as kind, family as x and the list index as y.
			GameCore.showMenu(labels[this.index], new TradeAction(this.target, family, this.index));
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ky");
	}

	public static void staticSuperCleaningRoutine() {}
}
