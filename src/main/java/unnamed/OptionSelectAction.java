package unnamed;

import main.GameCore;

import multime.MultiME;

/**
 * Action for selecting an option.
 * Shows confirmation for selected option.
 */
final class OptionSelectAction implements Action {
	/** Option labels. */
	private final String[] labels;

	/** Selected option index. */
	private final int index;

	/** Row position. */
	private final int row;

	/** Column position. */
	private final int column;

	static {
		MultiME.classLoaded("kp");
	}

	OptionSelectAction(String[] labels, int index, int row, int column) {
		this.labels = labels;
		this.index = index;
		this.row = row;
		this.column = column;
	}

	/**
	 * Displays the selected label and an action menu to confirm.
	 * <p>
	 * Uses the stored row and column to build a confirmation action.
	 *
	 * @see ConfirmAction2
	 * @see GameCore
	 */
	public final void execute() {
		// index must lie within labels. Row becomes the confirm action's kind, column its x and
		// index its y, so the argument order matters.
		GameCore.showMenu(labels[index], new ConfirmAction2(row, column, index));
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("kp");
	}

	public static void staticSuperCleaningRoutine() {}
}
